/*
 * Gson type token for an ArrayList of DepartmentModel; the application passed to the constructor
 * is not kept.
 */
package app.session;

import norrizo.app.Models.Ideas.DepartmentModel;
import norrizo.app.Utils.NorriZoApplication;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DepartmentListTypeToken extends TypeToken<ArrayList<DepartmentModel>> {
        public DepartmentListTypeToken(NorriZoApplication norriZoApplication) {
        }
    }
