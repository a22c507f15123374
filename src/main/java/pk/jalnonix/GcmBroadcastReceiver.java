/*
 * Receives push messages, passes each one to GcmMessageHandler as a wakeful service, and then may
 * post its own system notification from the same intent. onReceive copies the intent extras into
 * instance fields and checks the login state, the type and Navigator support before calling
 * generateNotification. When a cover image URL is present, the sendNotification task downloads it
 * and its onPostExecute stores the bitmap in bigPicture before building the notification.
 * Otherwise generateNotificationAccordingly runs at once. The fields are shared state between
 * these steps, so onReceive must fill them before either notification path reads them.
 */
package pk.jalnonix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import pk.jalnonix.activities.MainActivityMaterial;

/**
 *
 * WakefulBroadcastReceiver that receives GCM messages, hands them to
 * GcmMessageHandler and shows a notification for them.
 *
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * The channel ID is used both to create the channel and to tag each notification built on
     * Android O and later; the group ID is used only when the group is created.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "12123";
    private static final String NOTIFICATION_CHANNEL_GROUP_ID = "group_12123";

    /**
     * These fields are written by onReceive and read later by generateNotificationAccordingly,
     * which may run only after the image download has finished.
     */
    public String message;
    public Bitmap bigPicture;
    public String isNewVersion;
    /**
     * The empty defaults keep the equals checks below from meeting null when the extras are
     * absent.
     */
    public String title = "";
    public String etType = "";
    public String heading = "";
    public String cover_img = "";
    public String type = "";
    public String url = "";
    public String movie_id = "";
    public String news_id = "";
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Pointing the intent at GcmMessageHandler makes startWakefulService deliver this same
        // intent to that service while a wake lock is held. The extras are still read from the
        // intent afterwards, because setComponent changes only its target.
        ComponentName comp = new ComponentName(context.getPackageName(),GcmMessageHandler.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));

        message = intent.getStringExtra("msg");
        isNewVersion = intent.getStringExtra("isNewVersion");

        title = intent.getStringExtra("title");
        if(intent.hasExtra("et_type"))
        {
            etType = intent.getStringExtra("et_type");
        }
        if(intent.hasExtra("cover_img"))
        {
            cover_img = intent.getStringExtra("cover_img");
        }
        if(intent.hasExtra("type"))
        {
            type = intent.getStringExtra("type");
        }
        if(intent.hasExtra("heading"))
        {
            heading = intent.getStringExtra("heading");
        }

        if(intent.hasExtra("url"))
        {
            url = intent.getStringExtra("url");

        }
        // movie_id is read only for the three types for which generateNotificationAccordingly
        // later adds it to the tap intent.
        if((type.equals("movie")||type.equals("rating")||type.equals("newsDetail"))&& intent.hasExtra("movie_id"))
        {
            movie_id = intent.getStringExtra("movie_id");
        }
        if(type.equals("promotionDetail")&& intent.hasExtra("url"))
        {
            url = intent.getStringExtra("url");
        }
        if (type.equals("news")&&intent.hasExtra("news_id"))
        {
            news_id = intent.getStringExtra("news_id");
        }
        // A push without a "msg" extra never shows a notification; the message is only set to
        // empty.
        if (message == null) {
            message = "";
        } else {
            // A notification is shown when the user is logged in or the type is one that is always
            // allowed, and Navigator also supports the type; for example, type "movie" with
            // loginType 0 passes the first test through isLoggedInNotification.
            if (isLogin() || isLoggedInNotification(type)) {
                if (Navigator.isNotificationImplemented(type)) {
                    generateNotification();
                }
            }
        }


    }

    /**
     * This match ignores case, while the extra handling above uses case-sensitive equals; "Movie"
     * passes here but would not have its movie_id read.
     */
    private boolean isLoggedInNotification(String type) {
        if (type.equalsIgnoreCase("newsDetail") ||
                type.equalsIgnoreCase("newsListing") ||
                type.equalsIgnoreCase("movie") ||
                type.equalsIgnoreCase("message") ||
                type.equalsIgnoreCase("download")) {
            return true;
        }

        return false;
    }

    /**
     * Only loginType values 1, 2 and 3 count as logged in. A missing key reads as 0 and returns
     * false.
     */
    private boolean isLogin() {
        if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 ||
                Navigator.userInfoPrefs.getInt("loginType", 0) == 2 ||
                Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {
            return true;
        }

        return false;
    }

    private void generateNotification() {
        // A missing or empty title falls back to the app name, so the notification always has a
        // heading.
        if (title == null || title.equalsIgnoreCase("")) {
            title = context.getString(R.string.app_name);
        }

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle("Big Picture Expanded");
        bigPictureStyle.setSummaryText("Nice big picture.");

        // A non-empty cover_img defers posting until the background download ends; a failed
        // download still posts the notification, with bigPicture left null.
        if (!cover_img.equalsIgnoreCase("")) {
            new sendNotification(context).execute();
        } else {
            generateNotificationAccordingly();
        }

    }

    private void generateNotificationAccordingly() {
        long when = System.currentTimeMillis();
        PendingIntent contentIntent;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel and group are created on every push. Recreating them is harmless because the
        // platform treats an existing ID as an update of the channel's name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);

            CharSequence name2 = "Promotional Group";
            NotificationChannelGroup mChannelGroup = new NotificationChannelGroup(NOTIFICATION_CHANNEL_GROUP_ID, name2);
            notificationManager.createNotificationChannelGroup(mChannelGroup);

        }



        Intent notificationIntent = null;
        // Download pushes go to a broadcast receiver. Other pushes open the splash screen if the
        // app is not visible, the login screen if the user is not logged in, and the main screen
        // otherwise.
        if (type.equalsIgnoreCase("download")) {
            notificationIntent = new Intent(context, NotificationReceiver.class);
        } else {
            if (Navigator.isApplicationVisible() == false) {
                notificationIntent = new Intent(context, SplashActivity.class);
            } else if (!isLogin()) {
                notificationIntent = new Intent(context, LoginActivityMain.class);
            } else {
                notificationIntent = new Intent(context, MainActivityMaterial.class);
            }
        }
        // These extras let the target screen route the user to the content named by the push.
        notificationIntent.putExtra("type", type);
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("etType", etType);
        notificationIntent.putExtra("message", message);
        notificationIntent.putExtra("heading", heading);
        notificationIntent.putExtra("url", url);
        if (type.equals("download")) {
            notificationIntent.putExtra("url", url);
        } else if (type.equals("movie") || type.equals("rating") || type.equals("newsDetail")) {
            notificationIntent.putExtra("movie_id", movie_id);
        }
        notificationIntent.putExtra("push_notification", true);

        // nextInt(8999) gives 0 to 8998, so the id falls between 1000 and 9998. Each push
        // therefore usually gets a separate notification instead of replacing the previous one.
        int notifyId = new Random().nextInt(9999 - 1000) + 1000;

        Notification notification;
        Notification.Builder nb;

        // From Android O the channel decides importance; older versions get high priority set
        // directly on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            nb = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setWhen(when)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification))
                    .setSmallIcon(R.drawable.small_icon_notification )
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE) // Vibrate.
                    .setContentText(message);


        }else{

            nb = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setWhen(when)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification))
                    .setSmallIcon(R.drawable.small_icon_notification )
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE) // Vibrate.
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentText(message);

        }

        // A downloaded image shows as an expanded picture with the message as its summary; without
        // one, the big text style lets long messages expand.
        if (bigPicture != null) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle()
                    .bigPicture(bigPicture).setSummaryText(message);
            nb.setStyle(bigPictureStyle);
        } else {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.bigText(message);
            nb.setStyle(bigTextStyle);
        }


        nb.setAutoCancel(true);

        // Download notifications use a broadcast with request code 0 and FLAG_UPDATE_CURRENT, so
        // they share one PendingIntent whose extras are replaced by the latest push. etType
        // "update" only changes the action label.
        if (type.equalsIgnoreCase("download")) {
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent downloadIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (etType.equalsIgnoreCase("update")) {
                nb.addAction(R.drawable.download_image, "Update", downloadIntent).setContentIntent(downloadIntent);
            } else {
                nb.addAction(R.drawable.download_image, "Download", downloadIntent).setContentIntent(downloadIntent);
            }
        } else {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead
            // of stacking a new copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The notification id is the request code, so each activity notification keeps its
            // own PendingIntent and extras.
            contentIntent = PendingIntent.getActivity(context, notifyId, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            nb.setContentIntent(contentIntent);
        }

        notification = nb.build();
        notificationManager.notify(notifyId, notification);
    }

    // AsyncTask to get image from the url provided by the push notification.
    private class sendNotification extends AsyncTask<String, Void, Bitmap> {
        Context ctx;

        public sendNotification(Context context) {
            super();
            this.ctx = context;
        }

        /**
         * The stream is closed before the connection is disconnected, by the nested finally
         * blocks. A malformed URL or an I/O error returns null, and so does data that
         * BitmapFactory cannot decode, so the notification falls back to big text.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                URL url = new URL(cover_img);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * This runs on the main thread after the download. It is the only place a notification is
         * posted when cover_img is non-empty.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            bigPicture = bitmap;
            generateNotificationAccordingly();
        }
    }
}
