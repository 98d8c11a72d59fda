package norrizo.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.Activities.LoginRegistration.RegisterWithApp;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Utils.NorriZoApplication;

/**
 * Opens the screen that the stored session calls for, as a new task: login when no one is signed
 * in, the rest of sign-up while the account hasn't finished it, else HomeActivity.
 */
public class SessionNavigator {

    public static void navigate() {
        Context context = NorriZoApplication.appContext;
        LoginResponseData user = NorriZoApplication.getInstance().preferences.getUserDetails();
        Class<?> screen;
        if (TextUtils.isEmpty(user.getApi_token())) {
            screen = LoginActivity.class;
        } else if (!user.isRegistered()) {
            screen = RegisterWithApp.class;
        } else {
            screen = HomeActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
