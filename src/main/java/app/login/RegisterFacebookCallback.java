package app.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

import norrizo.app.Activities.LoginRegistration.RegisterWithApp;

import h.g.a;
import h.g.c0.r_2;
import h.g.i_2;
import h.g.l_2;

/**
 * Same flow as FacebookLoginCallback, but stores the token and request on RegisterWithApp.
 */
public class RegisterFacebookCallback implements i_2 { // NOPMD
    public final RegisterWithApp activity;

    public RegisterFacebookCallback(RegisterWithApp activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not an r_2 makes this cast throw ClassCastException.
        r_2 loginResult = (r_2) result;
        activity.facebookAccessToken = loginResult.a;
        // Only token presence is logged, never the token itself.
        Log.d(activity.tag, "LoginResult::onSuccess:" + (loginResult.a != null));
        Log.d(activity.tag, "onSuccess:getCurrentAccessToken " + (a.d() != null));
        RegisterWithApp cActivity = activity;
        Log.d(cActivity.tag, "getDataOfUserAndLogUserIn:faceBookAccessToken " + (cActivity.facebookAccessToken != null));
        // A null token ends the flow silently: no request, no message.
        if (cActivity.facebookAccessToken != null) {
            cActivity.userDataRequest = l_2.a(cActivity.facebookAccessToken, cActivity);
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,last_name,email,link");
            cActivity.userDataRequest.f = parameters;
            cActivity.userDataRequest.c();
        }
    }

    @Override
    public void a() {
        Log.d(activity.tag, "onCancel: ");
        activity.showMessage("Login was Cancelled by User");
    }

    @Override
    public void a(FacebookException exception) {
        Log.d(activity.tag, "onError: " + exception);
        activity.showMessage("Something Went Wrong.!");
    }
}
