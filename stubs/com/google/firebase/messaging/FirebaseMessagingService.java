package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-messaging's FirebaseMessagingService (the artifact is not served by the
 * registry): the two callbacks norrizo.app.Notification.MyFirebaseInstanceIdService overrides.
 * Nothing delivers tokens or messages here, so neither is called by the stand-in.
 */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
