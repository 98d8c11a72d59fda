package app.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

import norrizo.app.Activities.LoginRegistration.LoginActivity;

import h.g.a;
import h.g.c0.r_2;
import h.g.i_2;
import h.g.l_2;

public class FacebookLoginCallback implements i_2 { // NOPMD
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the login result type; any other object throws ClassCastException.
        r_2 loginResult = (r_2) result;
        activity.facebookAccessToken = loginResult.a;
        // Logs only whether tokens are present, never their values.
        Log.d(activity.tag, "LoginResult::onSuccess:" + (loginResult.a != null));
        Log.d(activity.tag, "onSuccess:getCurrentAccessToken " + (a.d() != null));
        LoginActivity cActivity = activity;
        Log.d(cActivity.tag, "getDataOfUserAndLogUserIn:faceBookAccessToken " + (cActivity.facebookAccessToken != null));
        // Without a token no profile request is made and the user sees no message.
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
        // Cancel and error each show their own message to the user.
        activity.showMessage("Login was Cancelled by User");
    }

    @Override
    public void a(FacebookException exception) {
        Log.d(activity.tag, "onError: " + exception);
        activity.showMessage("Something Went Wrong.!");
    }
}
