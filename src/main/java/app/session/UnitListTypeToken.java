/*
 * Gson type token describing an ArrayList of UnitObj; the application argument is accepted but not
 * stored.
 */
package app.session;

import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Utils.NorriZoApplication;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UnitListTypeToken extends TypeToken<ArrayList<UnitObj>> {
        public UnitListTypeToken(NorriZoApplication norriZoApplication) {
        }

    }
