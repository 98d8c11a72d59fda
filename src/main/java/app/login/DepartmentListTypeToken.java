/*
 * Captures the generic type ArrayList<DepartmentModel> for Gson; the activity argument is accepted
 * but neither stored nor used.
 */
package app.login;

import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.Models.Ideas.DepartmentModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DepartmentListTypeToken extends TypeToken<ArrayList<DepartmentModel>> { // NOPMD
    public DepartmentListTypeToken(LoginActivity activity) {
    }
}
