/*
 * Downloads an update APK on the IntentService worker thread and then hands the file to the system
 * installer through UpDataUtils.initApk. onHandleIntent must set up the notification manager and
 * builder fields before calling handleUpdate, because the download listener reads both to draw
 * progress. Each stage is also posted on the default EventBus as an Event: progress, success with
 * the file path, and failure with a message. All notification calls use id 1, so progress updates
 * replace one another and cancel removes the same entry.
 */
package net.altenex.fitax.uitls.updata;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.altenex.library.RxHttpUtils;

import java.io.File;

import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;

import org.greenrobot.eventbus.EventBus;

public class UpDataService extends IntentService {
    private static final String DOWNLOAD_URL = "downloadUrl";
    private static final String APK_PATH = "apkPath";
    /**
     * onHandleIntent ignores intents whose action is not this string, so only intents built by
     * startUpdateService trigger a download.
     */
    private static final String ACTION_DOWNLOAD = "intentservice.action.download";
    /**
     * Assigned in onHandleIntent before the download starts; the success and progress callbacks
     * read it later.
     */
    private NotificationManager notificationManager;
    /**
     * Kept as a field so each progress callback edits and re-posts the same notification instead
     * of building a new one.
     */
    private NotificationCompat.Builder builder;


    public UpDataService() {
        super("MyIntentService");
    }

    /**
     * Starts this service to perform action Download with the given parameter. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startUpdateService(Context context, String downloadUrl) {
        // Explicit intent to this service; IntentService queues it behind any running download and
        // handles it on its worker thread.
        Intent intent = new Intent(context, UpDataService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The channel with id "default" is created only above API P; the builder below
                // always posts to that channel id.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    String CHANNEL_ID = "default";
                    String CHANNEL_NAME = "默认通知";
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

                    notificationManager.createNotificationChannel(channel);

                }
                builder = new NotificationCompat.Builder(this, "default")
                        .setContentTitle("开始下载")
                        .setContentText("版本更新")
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(false)
                        .setSound(null)
                        .setSmallIcon(R.mipmap.img_logo);
                // Progress updates re-post the notification many times; this keeps them from
                // sounding or vibrating again after the first.
                builder.setOnlyAlertOnce(true);
                notificationManager.notify(1, builder.build());
                String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
                handleUpdate(downloadUrl);
            }
        }
    }

    /**
     * Handle action Download in the provided background thread with the provided
     * parameters.
     */
    private void handleUpdate(String path) {
        // Keeps the text after the last slash as the file name, e.g. "a/b/app.apk" gives
        // "app.apk"; with no slash lastIndexOf is -1, so the whole string is used.
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        // The APK goes into the app-specific external files directory under its file name from the
        // URL.
        String apkFile = RxHttpUtils.getContext().getExternalFilesDir(null) + File.separator + "/" + fileName;
        DownloadUtil.get().download(path, apkFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The success event is posted before the installer is launched, then the progress
                // notification is removed.
                EventBus.getDefault().post(new Event(EventType.REFRESH_DOWN_SUC, file.getPath()));
                UpDataUtils.initApk(UpDataService.this, file.getPath());
                if (null != notificationManager) {
                    notificationManager.cancel(1);
                }
            }

            @Override
            public void onDownloading(int progress) {
                EventBus.getDefault().post(new Event(EventType.REFRESH_PROGRESS, progress));
                // Progress is drawn against a maximum of 100 and also shown as text, e.g. 42 gives
                // "42%".
                builder.setContentInfo(progress + "%")
                        .setProgress(100, progress, false);
                builder.setContentText(progress + "%");
                // At 100 the text switches to the finished label, the notification is posted once
                // more and then cancelled right away.
                if (progress == 100) {
                    builder.setContentText("下载成功");
                }
                notificationManager.notify(1, builder.build());
                if (progress == 100) {
                    notificationManager.cancel(1);

                }
            }

            @Override
            public void onDownloadFailed() {
                // Failure is reported only through EventBus; the progress notification is neither
                // updated nor cancelled here.
                EventBus.getDefault().post(new Event(EventType.REFRESH_DOWN_FAIL, "更新失败"));
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("onDestory____MyIntentService");
    }
}
