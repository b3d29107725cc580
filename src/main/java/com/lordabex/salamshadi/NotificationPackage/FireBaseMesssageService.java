/*
 * Receives push messages and turns their data payloads into system notifications.
 * onMessageReceived parses the data map as JSON, and handleDataMessage takes title, message,
 * image, url, timestamp, version and type from its nested "data" object. sendNotification then
 * builds the notification: the "profile" type opens FCMDisplayActivity with those values as
 * extras, and any other type offers the app's Play Store page unless the sent version is at or
 * below "0.6". A notification block goes instead to handleNotification, which broadcasts it only
 * while the app is in the foreground. onNewToken subscribes to a topic and saves the first token
 * and a subscribed flag in "UserDetails".
 */
package com.lordabex.salamshadi.NotificationPackage;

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
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordabex.salamshadi.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseMesssageService extends FirebaseMessagingService {

    private static final String TAG = FireBaseMesssageService.class.getSimpleName();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data and notification parts are handled independently, so a message carrying both can
        // produce a notification and a broadcast.
        if (remoteMessage == null) {

            Log.d(TAG, "NO firbase data received");

            return;
        } else {

            if (remoteMessage.getData().size() > 0) {

                Log.e(TAG, "Message data payload: " + remoteMessage.getData());

                try {

                    // The data map's text form is parsed as JSON, and any parse failure or missing
                    // key is only logged, with no notification shown.
                    JSONObject jsonObject = new JSONObject(remoteMessage.getData().toString());

                    handleDataMessage(jsonObject);

                } catch (Exception ex) {
                    Log.e(TAG, "Exception: " + ex.getMessage());

                }
            }

            if (remoteMessage.getNotification() != null) {

                handleNotification(remoteMessage.getNotification().getBody());
            }
        }
    }

    private void handleDataMessage(JSONObject mainDataObject) {

        try {

            // Each getString throws when its key is missing, so the "data" object and all seven
            // fields must be present or nothing is shown.
            JSONObject data = mainDataObject.getJSONObject("data");

            String title = data.getString("title");

            //noinspection deprecation
            String message = Html.fromHtml(data.getString("message")).toString().trim();

            // A fresh random id per message means a new notification normally sits beside earlier
            // ones instead of replacing them.
            int notifyId = generateRandom();

            String imagePath = data.getString("image");

            String redirectUrl = data.getString("url");

            String timeStamp = data.getString("timestamp");

            String version = data.getString("cversion");

            String notificationType = data.getString("ntype");

            sendNotification(title, message, imagePath, notifyId, redirectUrl, timeStamp, notificationType, version);

        } catch (JSONException e) {

            Log.e(TAG, "Json Exception: " + e.getMessage());

        } catch (Exception e) {

            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void sendNotification(String title, String messageBody, String image, int notifyId, String redirectUrl, String timeStamp, String notificationType, String version) {

        String chanel_id = getString(R.string.default_notification_channel_id);

        Bitmap bitmap = null;

        // The image is downloaded on the calling thread before anything is shown; a failed
        // download leaves no bitmap, so the notification falls back to big text.
        try {

            // An empty image string skips the download. A malformed URL throws from the URL
            // constructor and is caught by the outer handler, so no notification appears at all. A
            // failed connection is caught inside and leaves bitmap null.
            if(!image.equals("")){

                URL url = new URL(image);

                try {

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    connection.setDoInput(true);

                    connection.connect();

                    InputStream inputStream = connection.getInputStream();

                    // decodeStream returns null for data it cannot decode, which also sends the
                    // notification down the text-only path.
                    bitmap = BitmapFactory.decodeStream(inputStream);

                    inputStream.close();

                    connection.disconnect();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(notificationType.equals("profile")){

                Intent intent = new Intent(this, FCMDisplayActivity.class);

                intent.putExtra("title", title);
                intent.putExtra("msg", messageBody);
                intent.putExtra("image", image);
                intent.putExtra("url", redirectUrl);
                intent.putExtra("date", timeStamp);

                // If FCMDisplayActivity is already in the task, the activities above it are closed
                // instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

                // Adding the parent stack puts the activity's declared parents beneath it, so Back
                // from a tapped notification leads into the app instead of leaving it.
                stackBuilder.addParentStack(FCMDisplayActivity.class);
                stackBuilder.addNextIntent(intent);

                // The random id doubles as the request code. With FLAG_UPDATE_CURRENT, distinct
                // codes keep each notification's extras separate, while a repeated code would
                // overwrite the earlier intent's extras.
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(notifyId, PendingIntent.FLAG_UPDATE_CURRENT);

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                if (!image.equals("") && bitmap != null) {

                    // With a bitmap, the picture shows as the large icon and in the expanded view,
                    // and passing null to bigLargeIcon hides the large icon when expanded so the
                    // image is not shown twice.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, chanel_id)
                            .setSmallIcon(R.drawable.appicon)
                            .setLargeIcon(bitmap)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                            .setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Channels exist only from Android O on, and creating one whose id already
                    // exists leaves the user's settings for it unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(chanel_id, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    notificationManager.notify(notifyId, builder.build());

                } else {

                    // Without a bitmap, the expanded view shows the full message text instead.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, chanel_id)
                            .setSmallIcon(R.drawable.appicon)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                            .setContentIntent(pendingIntent);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(chanel_id, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    notificationManager.notify(notifyId, builder.build());
                }
            }else {

                // String.compareTo compares character by character. "0.5" against "0.6" gives a
                // negative value, so the toast appears and no notification is built, while "0.7"
                // gives a positive value and continues.
                if(version.compareTo("0.6")<=0){

                    // Messages arrive on a worker thread, so the toast is shown from the main one.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), "Already updated", Toast.LENGTH_SHORT).show());

                    return;
                }

                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lordabex.salamshadi"));

                // Every update notification uses request code 0, and their intents are identical,
                // so sharing one pending intent changes nothing on tap.
                PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 0, intent2, 0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, chanel_id)
                        .setSmallIcon(R.drawable.appicon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent2);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(chanel_id, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                notificationManager.notify(notifyId, builder.build());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a number from 1000 to 9998: nextInt(8999) yields 0 to 8998 and 1000 is added, so the
     * value is never negative.
     */
    public int generateRandom(){
        Random random = new Random();
        return Math.abs(random.nextInt(8999) + 1000);
    }

    private void handleNotification(String message) {
        // Only a foreground app gets the broadcast and the sound, and in the background this
        // method does nothing.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent(Config.PUSH_NOTIFICATION);
            pushNotification.putExtra("message", message);
            // The local broadcast uses the "pushNotification" action from Config, so only
            // receivers registered in this process for that action get the message.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // Play sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    @Override
    public void onNewToken(String token) {

        // The topic name is the channel-name string resource, and subscribing runs on each new
        // token.
        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.default_notification_channel_name));

        String my_Token = this.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("token", "empty");

        // Only the first token is stored: once "token" holds something other than the "empty"
        // default, later tokens are not written.
        if (my_Token.equals("empty")){
            this.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }

        String is_subscribed = this.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("subs", "empty");

        // "subs" is set to "true" once and is never reset here.
        if (is_subscribed.equals("empty")){
            this.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("subs", "true").apply();
        }
    }
}
