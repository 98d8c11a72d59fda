/*
 * Firebase Cloud Messaging service that stores each new push token and turns incoming messages
 * into notifications that open HomeActivity. onNewToken passes a new token to AppsFlyer for
 * uninstall tracking and saves it in AppPreferences. onMessageReceived drops uninstall-tracking
 * pings, sends messages with a data payload to showDataNotification, and sends the rest to
 * showMessageNotification if they carry a notification payload. Both builders can fetch an image
 * synchronously through downloadBitmap, share the bigPictureStyle field, use one channel id and
 * post under notification id 0, so each new notification replaces the previous one.
 */
package norrizo.app.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.NotificationModules.NotificationAction;
import norrizo.app.R;

import app.util.CommonUtils;

import app.session.AppPreferences;

import app.notification.types.NotificationActionListType;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    public String logTag = "MyFirebaseInstanceIdService";
    /**
     * Created in onNewToken, or lazily in showDataNotification when a message arrives in a service
     * instance that never got a token callback.
     */
    public AppPreferences pushClient;
    /**
     * Shared by both builders. Each one rebuilds it before use, and only when its message has an
     * image URL.
     */
    public NotificationCompat.BigPictureStyle bigPictureStyle = null;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token goes to AppsFlyer before it is stored locally, and a new AppPreferences is
        // created for each token.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
        Log.d(logTag, "onNewToken");
        pushClient = new AppPreferences(this);
        pushClient.setFcmToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Any exception from either builder, such as a Gson parse error, is caught below and
        // logged, so the service does not crash.
        try {
            // Messages with the af-uinstall-tracking key are silent uninstall-tracking pushes and
            // show nothing.
            if (remoteMessage.getData().containsKey("af-uinstall-tracking")) return;
            // The data payload wins: when a message has both a data and a notification payload,
            // only the data path runs.
            if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
                showDataNotification(remoteMessage.getData());
            } else if (remoteMessage.getNotification() != null) {
                showMessageNotification(remoteMessage);
            }
        } catch (Exception e) {
            // Failures while showing a notification are logged
            Log.e(logTag, "Failed to show notification", e);
        }
    }

    /**
     * Shows a notification built from the notification payload of the message.
     *
     * @param remoteMessage
     */
    public final void showMessageNotification(RemoteMessage remoteMessage) {
        String title = remoteMessage.getNotification().getTitle();
        String text = remoteMessage.getNotification().getBody();

        boolean isBigPicture = false;
        String channelId = getString(R.string.default_notification_channel_id);
        // A null image URL skips the download. If the download fails, bigPicture is null, but the
        // style is still created and applied.
        Uri thumbUrl = remoteMessage.getNotification().getImageUrl();
        if (thumbUrl != null) {
            Uri bigPictureUrl = remoteMessage.getNotification().getImageUrl();
            Bitmap bigPicture = downloadBitmap(bigPictureUrl.toString());
            isBigPicture = true;
            bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
        }
        //Set notification tone
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent rightIntent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so HomeActivity starts as
        // its only activity.
        rightIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. FLAG_UPDATE_CURRENT refreshes the
        // extras of any matching PendingIntent already held under request code 0.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0,
                rightIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_transparen_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(text)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.red))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingNotificationIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        if (isBigPicture) {
            builder.setStyle(bigPictureStyle);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's importance settings, so
            // repeating this call on every message does not reset them.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Both builders reuse id 0, so a new notification replaces the one on screen instead of
        // stacking with it.
        notificationManager.notify(0 /* ID of notification */, builder.build());
    }

    /**
     * Shows a notification built from the data payload of the message,
     * with an optional big picture and action buttons.
     *
     * @param payload
     */
    public final void showDataNotification(Map payload) {
        int isActionButtonAvail = 0, isActionImageAvailable = 0;
        ArrayList<NotificationAction> notificationModels = new ArrayList<>();
        if (pushClient == null) {
            pushClient = new AppPreferences(this);
        }

        Log.d(MyFirebaseInstanceIdService.class.getName(), payload + "");
        if (payload.containsKey("big_picture_url")) {
            isActionImageAvailable = 1;
            // load bitmap
            String big_picture_url = (String) payload.get("big_picture_url");
            Bitmap bigPicture = downloadBitmap(big_picture_url);
            bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
        }

        //Are these Action buttons
        if (payload.containsKey("action_buttons")) {
            isActionButtonAvail = 1;
            NotificationActionListType type = new NotificationActionListType(this);
            // action_buttons must be a JSON array in string form; Gson builds the list using the
            // Type returned by NotificationActionListType.
            notificationModels = new Gson().fromJson((String) payload.get("action_buttons"), type.getType());
        }
        // A missing title or body falls back to a fixed default string.
        String title = payload.containsKey("title") ? (String) payload.get("title") : "Contractor plus";
        String body = payload.containsKey("body") ? (String) payload.get("body") : "New Notification!";
        Intent intent;
        NavigatorData navigatorData;
        // Parsed as a NavigatorData JSON object and attached to the tap intent under
        // notificationData. If the key is absent, Gson returns null for a null string, so the
        // extra is null.
        String link_navigation_data = (String) payload.get("link_navigation_data");
        navigatorData = new Gson().fromJson(link_navigation_data, NavigatorData.class);
        intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notificationData", navigatorData);

        // Request code 0 with FLAG_UPDATE_CURRENT means a still-pending HomeActivity intent picks
        // up the newest navigation data.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_transparen_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.red))
                .setSound(defaultSoundUri)
                .setContentIntent(pending)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // With an image, the big picture style is used; without one, the launcher icon is set as
        // the large icon instead.
        if (isActionImageAvailable == 1) {
            builder.setStyle(bigPictureStyle);
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        }
        //Action Button
        if (isActionButtonAvail == 1) {
            // Counts from 1, which gives each button its own request code and extra key. For two
            // buttons, the request codes are 1 and 2 and the keys are notificationData1 and
            // notificationData2. Distinct request codes stop FLAG_UPDATE_CURRENT from folding the
            // buttons into one PendingIntent.
            int addedNotifications = 0;
            for (NotificationAction action : notificationModels) {
                addedNotifications++;
                Intent rightIntent = new Intent(this, HomeActivity.class);
                rightIntent.putExtra(getPackageName(), 22);
                rightIntent.putExtra("notificationData" + String.valueOf(addedNotifications), action.getLinkNavigationData());
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, addedNotifications,
                        rightIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                builder.addAction(R.drawable.ic_play_icon, CommonUtils.nullToEmpty(action.getLabel()),
                        pendingNotificationIntent);
            }
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0 /* ID of notification */, builder.build());
    }

    /**
     * Fetches the url with HttpURLConnection and decodes the stream on the calling thread, so the
     * notification waits until the download finishes. Returns null when the connection fails, the
     * URL is malformed (MalformedURLException is an IOException), or the bytes are not a decodable
     * image.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                // Closing the stream here and disconnecting in the outer finally release both even
                // when decoding throws.
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
}
