/*
 * Extends CommonResponse with the login payload: Gson maps the JSON data object into a
 * LoginResponseData, while the other fields come from the parent class.
 */
package norrizo.app.Models.LoginModel;

import norrizo.app.Models.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends CommonResponse {

    @SerializedName("data")
    public LoginResponseData loginResponseData;

    public LoginResponseData getLoginResponseData() {
        return loginResponseData;
    }

    public void setLoginResponseData(LoginResponseData loginResponseData) {
        this.loginResponseData = loginResponseData;
    }
}
