/*
 * Receives the Facebook login outcome for the RegisterWithApp screen. On success it stores the
 * access token on the activity. If a token is present, it sends an asynchronous Graph "me" request
 * for id, name, email and link with the activity as its callback. Cancel and error only log and
 * show a message.
 */
package app.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

import norrizo.app.Activities.LoginRegistration.RegisterWithApp;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;

public class RegisterFacebookCallback implements FacebookCallback { // NOPMD
    public final RegisterWithApp activity;

    public RegisterFacebookCallback(RegisterWithApp activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a LoginResult makes this cast throw ClassCastException.
        LoginResult loginResult = (LoginResult) result;
        activity.facebookAccessToken = loginResult.getAccessToken();
        Log.d(activity.tag, "LoginResult::onSuccess:" + (loginResult.getAccessToken() != null));
        Log.d(activity.tag, "onSuccess:getCurrentAccessToken " + (AccessToken.getCurrentAccessToken() != null));
        RegisterWithApp cActivity = activity;
        Log.d(cActivity.tag, "getDataOfUserAndLogUserIn:faceBookAccessToken " + (cActivity.facebookAccessToken != null));
        // With a null token no request is sent, so the activity never gets profile data to
        // register with.
        if (cActivity.facebookAccessToken != null) {
            // The request is kept on the activity, and the activity itself receives the response.
            cActivity.userDataRequest = GraphRequest.newMeRequest(cActivity.facebookAccessToken, cActivity);
            Bundle parameters = new Bundle();
            // The fields parameter limits the response to these comma-separated profile fields.
            parameters.putString("fields", "id,first_name,last_name,email,link");
            cActivity.userDataRequest.setParameters(parameters);
            // executeAsync returns at once, and the profile data arrives later through the
            // activity's callback.
            cActivity.userDataRequest.executeAsync();
        }
    }

    @Override
    public void onCancel() {
        Log.d(activity.tag, "onCancel: ");
        // This message reads "Login" even though it is shown on the registration screen.
        activity.showMessage("Login was Cancelled by User");
    }

    @Override
    public void onError(FacebookException exception) {
        Log.d(activity.tag, "onError: " + exception);
        activity.showMessage("Something Went Wrong.!");
    }
}
