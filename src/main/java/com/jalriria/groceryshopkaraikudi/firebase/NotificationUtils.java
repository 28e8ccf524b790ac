/*
 * Shows push notifications in two steps. displayNotification builds and posts a notification at
 * once without a picture. updateNotiImage then downloads the image on a background task and
 * reposts the same notification with it. The builder, style, bitmap and manager are kept in fields
 * so the background task can reuse what displayNotification set, which means displayNotification
 * must run before the task.
 */
package com.jalriria.groceryshopkaraikudi.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.jalriria.groceryshopkaraikudi.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {

    private static final String ACTIVITY = "activity";
    private static final String URL = "url";
    private static final String PUSH_NOTIFICATION = "pushNotification";
    NotificationManager mNotificationManager;
    Notification notification;
    NotificationCompat.Builder mBuilder;
    Bitmap bitmap;
    private Context mContext;
    private static final String CHANNEL_ID = "myChannel";
    private static final String CHANNEL_NAME = "myChannelName";
    /**
     * A single fixed id is used, so each new notification replaces the one shown before.
     */
    private static final int NOTIFICATION_ID = 200;
    NotificationCompat.BigPictureStyle bigPictureStyle;
    Map<String,Class> activityMap = new HashMap<>();


    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
        activityMap.put("MainActivity", NotificationUtils.class);

    }

    public void displayNotification(String title, String message, String imageUrl, String timestamp, Intent intent1) {

        // notification icon
        int icon = R.drawable.icon;

        // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent reuses one PendingIntent
        // and its extras are replaced by the latest ones. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext,
                0, intent1, PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_ONE_SHOT
        );

        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

        bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup so the summary shows plain text. A message without body has
        // no summary.
        bigPictureStyle.setSummaryText(message != null ? Html.fromHtml(message).toString() : null);

        // setSmallIcon is called twice, and the later call with R.drawable.icon is the one kept.
        // setWhen(0) sets the notification time to the epoch.
        notification = mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setStyle(bigPictureStyle)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(icon)
                .setContentText(message)
                .setChannelId(CHANNEL_ID)
                .setOnlyAlertOnce(true)
                .build();

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26 on. Creating a channel with an existing id updates that
        // channel, so calling this on every notification keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Create or update.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // The notification is posted before the download so that its text shows at once.
        mNotificationManager.notify(NOTIFICATION_ID, notification);


        updateNotiImage(imageUrl);
    }

    private void getBitmapFromURL(String strURL) {
        try {
            // Only spaces are escaped. An empty or malformed URL throws MalformedURLException,
            // which is an IOException caught below, and bitmap is left unchanged.
            URL url = new URL(strURL.replace(" ", "%20"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not an image, so bitmap may be
                // null.
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Downloads the image in the background and re-posts the notification with it
    private void updateNotiImage(String iconurl) {
        // doInBackground reposts from the worker thread, and onPostExecute posts once more on the
        // main thread. If the download fails, both posts go out with a null bitmap. A null iconurl
        // makes replace throw NullPointerException; it is caught here, and onPostExecute still
        // reposts.
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    getBitmapFromURL(iconurl);

                    mBuilder.setLargeIcon(bitmap);
                    bigPictureStyle.bigPicture(bitmap);
                    bigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));

                    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                super.onPostExecute(result);
            }
        };
        task.execute();

    }

}
