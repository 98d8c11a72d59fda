/*
 * Captures the generic type ArrayList<TenantModel> for Gson parsing; the constructor ignores its
 * activity argument.
 */
package app.login.secret;

import norrizo.app.Models.LoginModel.TenantModel;
import norrizo.app.Utils.Dev.SecretLoginActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TenantListTypeToken extends TypeToken<ArrayList<TenantModel>> {
    public TenantListTypeToken(SecretLoginActivity activity) {}
}
