/*
 * Captures the generic type ArrayList<LoginStaffModel> for Gson parsing; the constructor ignores
 * its activity argument.
 */
package app.login.secret;

import norrizo.app.Models.LoginModel.LoginStaffModel;
import norrizo.app.Utils.Dev.SecretLoginActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LoginStaffListTypeToken extends TypeToken<ArrayList<LoginStaffModel>> {
    public LoginStaffListTypeToken(SecretLoginActivity activity) {}
}
