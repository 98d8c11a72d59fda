package app.login;

import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.Models.Ideas.DepartmentModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Activity argument unused; the class only fixes the ArrayList<DepartmentModel> type argument.
 */
public class DepartmentListTypeToken extends a<ArrayList<DepartmentModel>> { // NOPMD
    public DepartmentListTypeToken(LoginActivity activity) {
    }
}
