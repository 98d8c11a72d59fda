package app.session;

import norrizo.app.Models.Ideas.DepartmentModel;
import norrizo.app.Utils.NorriZoApplication;

import h.j.c.a0.TypeToken;

import java.util.ArrayList;

/**
 * Pins ArrayList<DepartmentModel> as the Gson target type; the argument is unused.
 */
public class DepartmentListTypeToken extends TypeToken<ArrayList<DepartmentModel>> {
        public DepartmentListTypeToken(NorriZoApplication norriZoApplication) {
        }
    }
