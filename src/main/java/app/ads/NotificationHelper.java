/*
 * Builds and posts the app's notifications. The constructor registers a single channel with id
 * "default" on Android O and later, and every builder below posts to that id. Each show method
 * first turns its sound index into a URI, then branches on the SDK level. O and later use the
 * platform Notification.Builder, while older releases use NotificationCompat and set sound and
 * maximum priority on the notification itself. Tap actions come from the create*PendingIntent
 * helpers and images from loadLargeIcon. Any exception inside a show method is caught and printed,
 * so a failed notification is simply not posted.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

public class NotificationHelper extends ContextWrapper {

    /**
     * Cached system NotificationManager. It stays null until getNotificationManager first runs, so
     * read it through that method rather than directly.
     */
    public NotificationManager notificationManager;
    public Context context;

    public NotificationChannel defaultChannel = null;

    /**
     * Custom sounds, addressed from 1 by the show methods' sound argument: sound 1 selects
     * sounds[0]. With one entry, sound 2 or a negative value throws
     * ArrayIndexOutOfBoundsException, which the show method's catch swallows, so nothing is
     * posted.
     */
    public int[] sounds = new int[]{R.raw.sund_1};

    public NotificationHelper(Context base) {
        super(base);

        context = base;

        // Channels exist only from Android O; below it, the "default" id passed to
        // NotificationCompat.Builder is ignored. Once a channel with this id exists on a device,
        // creating it again does not change its sound, importance or lights, so edits here do not
        // reach devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultChannel = new NotificationChannel("default", "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            defaultChannel.setLightColor(Color.GREEN);
            defaultChannel.setShowBadge(true);
            defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            defaultChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());


            getNotificationManager().createNotificationChannel(defaultChannel);
        }

    }

    /**
     * Returns the bitmap for a notification image. A string longer than 5 characters is treated as
     * a URL and downloaded; anything shorter, such as "" or "none", yields the bundled logo. The
     * download runs on the calling thread, so a show method that uses it blocks until the fetch
     * ends. A null argument throws NullPointerException from length(), and that exception reaches
     * the caller's catch.
     */
    public final Bitmap loadLargeIcon(String image) {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_logo);

        if (image.length() > 5) {

            try {
                URL url = new URL(image);
                // getContent's result is cast to InputStream. A URL whose content handler returns
                // another type throws ClassCastException, which the IOException catch below does
                // not handle.
                InputStream stream = (InputStream) url.getContent();
                // decodeStream returns null for data it cannot decode, and that null is what this
                // method then returns.
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                // An unreachable host, a malformed URL (MalformedURLException is an IOException)
                // or a read error falls back to the logo.
                e.printStackTrace();
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_logo);
            }

        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_logo);
        }


        return bitmap;
    }

    /**
     * Posts a notification whose tap opens buy_url_ through an ACTION_VIEW intent. title serves as
     * both the heading and the group key, large_Icon is the image URL for loadLargeIcon, and
     * big_style picks the text ("bt") or picture layout. Reusing notiID replaces the earlier
     * notification that has that id.
     */
    public void showNotification(int notiID, String title, String large_Icon, String big_style, String buy_url_, int sound) {

        try {

            Uri soundUri;

            // Zero means the system notification sound. Any other value n picks sounds[n - 1], and
            // the chosen resource id is appended to the package's android.resource URI.
            if (sound == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = Uri.parse("android.resource://com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi/" + sounds[sound - 1]);
            }

            // From O on, the channel supplies sound and importance, so soundUri takes effect only
            // in the older-release branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder nb;

                // The match is exact and case-sensitive. "bt" gives the expanded-text layout, and
                // any other value, "" included, gives the big-picture layout. A null big_style
                // throws into the catch.
                if (big_style.equals("bt")) {
                    nb = new Notification.Builder(context, "default")
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(createViewPendingIntent(buy_url_))
                            .setSmallIcon(R.drawable.noti_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadLargeIcon(large_Icon))
                            .setGroup("" + title)
                            .setStyle(new Notification
                                    .BigTextStyle()
                                    .setBigContentTitle(title)
                                    .setSummaryText("తెలుగు క్యాలెండర్")
                                    .bigText(""))
                            .setAutoCancel(true);

                } else {
                    nb = new Notification.Builder(context, "default")
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(createViewPendingIntent(buy_url_))
                            .setSmallIcon(R.drawable.noti_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadLargeIcon(large_Icon))
                            .setGroup("" + title)
                            .setStyle(createBigPictureStyle(title, "తెలుగు క్యాలెండర్", large_Icon))
                            .setAutoCancel(true);
                }

                // setStyle replaces the style set above, so on S and later the big-text or
                // big-picture style is discarded and the decorated template is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    nb.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                getNotificationManager().notify(notiID, nb.build());

            } else {


                // Below O there are no channels, so sound and PRIORITY_MAX are set on each
                // notification here.
                if (big_style.equals("bt")) {

                    NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "default");
                    nb.setSound(soundUri);
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    // Below O, the large icon is always the bundled logo; the downloaded image
                    // appears only as the big picture in the other branch.
                    nb.setLargeIcon(getLogoBitmap());
                    nb.setAutoCancel(true);
                    nb.setPriority(NotificationCompat.PRIORITY_MAX);
                    nb.setContentIntent(createViewPendingIntent(buy_url_));
                    nb.setContentTitle(title);
                    nb.setContentText("");
                    nb.setGroup("" + title);
                    nb.setStyle(createBigTextStyle(title, "తెలుగు క్యాలెండర్", ""));

                    Notification notification = nb.build();
                    getNotificationManager().notify(notiID, notification);

                } else {
                    NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "default");
                    nb.setSound(soundUri);
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    nb.setLargeIcon(getLogoBitmap());
                    nb.setAutoCancel(true);
                    nb.setPriority(NotificationCompat.PRIORITY_MAX);
                    nb.setContentIntent(createViewPendingIntent(buy_url_));
                    nb.setContentTitle(title);
                    nb.setGroup("" + title);
                    nb.setContentText("");
                    NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                    pictureStyle.setBigContentTitle(title);
                    pictureStyle.bigPicture(loadLargeIcon(large_Icon));
                    nb.setStyle(pictureStyle);


                    Notification notification = nb.build();
                    getNotificationManager().notify(notiID, notification);
                }
            }

        } catch (Exception e) {
            System.out.println("exception not : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification whose tap opens the activity classname with title, des and notiID as
     * extras. Unlike showNotification, the group key comes from the separate group argument. In
     * the "bt" layout, the heading is a fixed Telugu label and title is shown as the expanded
     * text.
     */
    public void showActivityNotification(int notiID, String group, String des, String large_Icon, String big_style, String title, int sound, Class classname) {

        try {

            Uri soundUri;

            if (sound == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = Uri.parse("android.resource://com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi/" + sounds[sound - 1]);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder nb;

                if (big_style.equals("bt")) {
                    nb = new Notification.Builder(context, "default")
                            .setContentTitle("తెలుగు క్యాలెండర్")
                            .setContentText("")
                            .setContentIntent(createActivityPendingIntent(title, des, notiID, classname))
                            .setSmallIcon(R.drawable.noti_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadLargeIcon(large_Icon))
                            .setGroup("" + group)
                            .setStyle(new Notification
                                    .BigTextStyle()
                                    .setBigContentTitle("తెలుగు క్యాలెండర్")
                                    .setSummaryText("తెలుగు క్యాలెండర్")
                                    .bigText(title))
                            .setAutoCancel(true);

                } else {
                    nb = new Notification.Builder(context, "default")
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(createActivityPendingIntent(title, des, notiID, classname))
                            .setSmallIcon(R.drawable.noti_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadLargeIcon(large_Icon))
                            .setGroup("" + group)
                            .setStyle(createBigPictureStyle("తెలుగు క్యాలెండర్", title, large_Icon))
                            .setAutoCancel(true);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    nb.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                getNotificationManager().notify(notiID, nb.build());

            } else {

                if (big_style.equals("bt")) {

                    NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "default");
                    nb.setSound(soundUri);
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    nb.setLargeIcon(getLogoBitmap());
                    nb.setAutoCancel(true);
                    nb.setPriority(NotificationCompat.PRIORITY_MAX);
                    nb.setContentIntent(createActivityPendingIntent(title, des, notiID, classname));
                    nb.setContentTitle("తెలుగు క్యాలెండర్");
                    nb.setContentText("");
                    nb.setGroup("" + group);
                    nb.setStyle(createBigTextStyle("తెలుగు క్యాలెండర్", "తెలుగు క్యాలెండర్", title));


                    Notification notification = nb.build();
                    getNotificationManager().notify(notiID, notification);
                } else {
                    NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "default");
                    nb.setSound(soundUri);
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    nb.setLargeIcon(getLogoBitmap());
                    nb.setAutoCancel(true);
                    nb.setPriority(NotificationCompat.PRIORITY_MAX);
                    nb.setContentIntent(createActivityPendingIntent(title, des, notiID, classname));
                    nb.setContentTitle(title);
                    nb.setContentText("");
                    nb.setGroup("" + group);
                    NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                    pictureStyle.setBigContentTitle("తెలుగు క్యాలెండర్");
                    pictureStyle.bigPicture(loadLargeIcon(large_Icon));
                    nb.setStyle(pictureStyle);

                    Notification notification = nb.build();
                    getNotificationManager().notify(notiID, notification);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a notification drawn from app layouts instead of a standard template.
     * notification_shown_st is the collapsed view, and notification_shown_bi, holding the
     * downloaded image, is added when big_style is not "bt". Auto-cancel, the tap intent and,
     * below O, sound, priority and lights are written onto the built Notification's public fields
     * rather than through the builder.
     */
    public void showCustomNotification(int notiID, String group, String des, String large_Icon, String big_style, String title, int sound, Class classname) {

        try {

            Uri soundUri;

            if (sound == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = Uri.parse("android.resource://com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi/" + sounds[sound - 1]);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The collapsed view shows the bundled logo and the title, and both branches reuse
                // it.
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, R.drawable.calendar_logo);
                contentView.setTextViewText(R.id.title, title);

                Notification.Builder nb;

                if (big_style.equals("bt")) {

                    nb = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.noti_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + group)
                            .setCustomContentView(contentView);

                } else {

                    // The expanded view holds the same logo and title plus the image from
                    // large_Icon in imgg; loading that image triggers the blocking download.
                    RemoteViews contentViewbig = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    contentViewbig.setImageViewResource(R.id.image, R.drawable.calendar_logo);
                    contentViewbig.setTextViewText(R.id.title, title);
                    contentViewbig.setImageViewBitmap(R.id.imgg, loadLargeIcon(large_Icon));

                    nb = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.noti_icon)
                            .setGroup("" + group)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(contentView)
                            .setCustomBigContentView(contentViewbig);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    nb.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                Notification notification = nb.build();
                // Neither builder above sets auto-cancel or a content intent, so both are applied
                // to the built object; assigning contentIntent directly has the same effect as
                // setContentIntent.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.contentIntent = createActivityPendingIntent(title, des, notiID, classname);

                getNotificationManager().notify(notiID, notification);

            } else {

                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, R.drawable.calendar_logo);
                contentView.setTextViewText(R.id.title, title);

                NotificationCompat.Builder nb;

                if (big_style.equals("bt")) {

                    nb = new NotificationCompat.Builder(context, "default");
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    nb.setGroup("" + group);
                    nb.setContent(contentView);

                } else {

                    RemoteViews contentViewbig = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    contentViewbig.setImageViewResource(R.id.image, R.drawable.calendar_logo);
                    contentViewbig.setTextViewText(R.id.title, title);
                    contentViewbig.setImageViewBitmap(R.id.imgg, loadLargeIcon(large_Icon));


                    nb = new NotificationCompat.Builder(context, "default");
                    nb.setSmallIcon(R.drawable.noti_icon);
                    nb.setColor(Color.parseColor("#6460AA"));
                    nb.setGroup("" + group);
                    nb.setContent(contentView);
                    nb.setCustomBigContentView(contentViewbig);
                }

                Notification notification = nb.build();

                // Zero keeps the device's default sound through the defaults bitmask; any other
                // index stores the custom resource URI built above.
                if (sound == 0) {
                    notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
                } else {
                    notification.sound = soundUri;
                }
                notification.priority = notification.priority | Notification.PRIORITY_MAX;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL|notification.flags |Notification.FLAG_SHOW_LIGHTS;

                notification.contentIntent = createActivityPendingIntent(title, des, notiID, classname);

                getNotificationManager().notify(notiID, notification);
            }

        } catch (Exception e) {
            System.out.println("exception not : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Posts caller-built RemoteViews as the collapsed and expanded views, and tapping opens
     * classname with group passed as the "date" extra. The notification id comes from the clock,
     * so each call adds a new notification instead of replacing one.
     */
    public void showCustomViewsNotification(RemoteViews contentView, RemoteViews contentViewbig, String group, int sound, Class classname) {

        try {

            Uri soundUri;

            if (sound == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = Uri.parse("android.resource://com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi/" + sounds[sound - 1]);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder nb;

                nb = new Notification.Builder(context, "default")
                        .setSmallIcon(R.drawable.noti_icon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setCustomContentView(contentView)
                        .setGroup("" + group)
                        .setCustomBigContentView(contentViewbig);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    nb.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                Notification notification = nb.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.contentIntent = createDailyPendingIntent(group, classname);

                // The millisecond clock is cast to int, which keeps only its low 32 bits. Ids
                // differ between calls, but two posts in the same millisecond share an id, and the
                // second replaces the first.
                getNotificationManager().notify((int) System.currentTimeMillis(), notification);
            } else {


                NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "default");
                nb.setSmallIcon(R.drawable.noti_icon);
                nb.setColor(Color.parseColor("#6460AA"));
                nb.setContent(contentView);
                nb.setGroup("" + group);
                nb.setCustomBigContentView(contentViewbig);


                Notification notification = nb.build();

                notification.priority = notification.priority | Notification.PRIORITY_MAX;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL|notification.flags |Notification.FLAG_SHOW_LIGHTS;

                if (sound == 0) {
                    notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
                } else {
                    notification.sound = soundUri;
                }

                notification.contentIntent = createDailyPendingIntent(group, classname);

                getNotificationManager().notify((int) System.currentTimeMillis(), notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A big-picture style whose picture comes from loadLargeIcon, so building it downloads the
     * image on the calling thread.
     */
    public Notification.BigPictureStyle createBigPictureStyle(String title, String summary, String large_Icon) {
        return new Notification.BigPictureStyle()
                .setBigContentTitle(title)
                .setSummaryText(summary)
                .bigPicture(loadLargeIcon(large_Icon));
    }

    /**
     * The style's setters cut the title and summary to the builder's length limit before storing them.
     */
    public NotificationCompat.BigTextStyle createBigTextStyle(String title, String summary, String message) {
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.setBigContentTitle(title);
        textStyle.setSummaryText(summary);
        textStyle.bigText(message);
        return textStyle;
    }

    /**
     * Fetches the service on first use and caches it; on O and later the constructor already calls
     * this method.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Decodes the bundled logo again on every call; the result is not cached.
     */
    public final Bitmap getLogoBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.calendar_logo);
    }

    /**
     * Tap intent for activity notifications. It opens classname with the extras message, title,
     * idd (the notification id) and noti_via, and adds CLEAR_TOP so that activities above an
     * existing instance are closed.
     */
    public PendingIntent createActivityPendingIntent(String title, String message, int notiID, Class classname) {

        Intent intent = new Intent(context, classname);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", title);
        intent.putExtra("idd", notiID);
        intent.putExtra("noti_via", "noti_via");

        // A request code taken from the clock keeps PendingIntents apart. The system treats two
        // PendingIntents with equal intents and equal request codes as the same one, and extras
        // are not part of that comparison. Two calls in the same millisecond still share a code.
        int requestCode = (int) System.currentTimeMillis();
        int flags = CalendarUtils.pendingIntentFlags();
        // The declared parent activities go in front of the target activity (a component missing
        // from the manifest aborts the whole notification through the caller's catch). Only the
        // root intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so tapping discards the existing
        // task and starts over from the rebuilt stack.
        return TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).getPendingIntent(requestCode, flags);
    }


    /**
     * Tap intent that opens link with ACTION_VIEW in whatever app handles the URI; only this one
     * intent is added, with no parent stack.
     */
    public PendingIntent createViewPendingIntent(String link) {

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        int requestCode = (int) System.currentTimeMillis();
        int flags = CalendarUtils.pendingIntentFlags();
        return TaskStackBuilder.create(context).addNextIntent(intent).getPendingIntent(requestCode, flags);
    }

    /**
     * Tap intent for daily notifications. It opens classname with type "daily_noti" and the given
     * message as the "date" extra, using the same clock-based request code as
     * createActivityPendingIntent.
     */
    public PendingIntent createDailyPendingIntent(String message, Class classname) {

        Intent intent = new Intent(context, classname);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "daily_noti");
        intent.putExtra("date", message);

        int requestCode = (int) System.currentTimeMillis();
        int flags = CalendarUtils.pendingIntentFlags();
        // Put the declared parent activities in front of the target activity.
        return TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).getPendingIntent(requestCode, flags);

    }
}
