/*
 * Opens the system installer for a downloaded APK and keeps the state used to decide when to offer
 * an update. refreshUpData writes three shared-preference values (versionCode, remind,
 * currentTime), and isCanUpData reads them with the installed app version to decide.
 */
package net.altenex.fitax.uitls.updata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import net.altenex.dggutil.AppUtils;
import net.altenex.fitax.uitls.DggSPTools;

/**
 * Desc：更新工具类
 **/
public class UpDataUtils {
    public static void initApk(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    "net.altenex.fitax.UpdateFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Saves the version code, the reminder length in days and the time of this call; isCanUpData
     * compares against these values.
     */
    public static void refreshUpData(Context context, Integer versionCode, Integer remind) {
        DggSPTools.saveIntData(context, "versionCode", versionCode);
        DggSPTools.saveIntData(context, "remind", remind);
        DggSPTools.saveLongData(context, "currentTime", System.currentTimeMillis());
    }

    /**
     * 判断是否需要更新
     *
     * @param versionCode 最新
     */
    public static boolean isCanUpData(Context context, Integer versionCode) {
        // Once a positive version code is saved, only a strictly newer version qualifies, and the
        // remind window is not consulted.
        if (DggSPTools.getIntData(context, "versionCode") > 0) {
            return versionCode > DggSPTools.getIntData(context, "versionCode");
        } else {
            if (versionCode <= AppUtils.getAppVersionCode()) {
                return false;
            } else {
                int remind = DggSPTools.getIntData(context, "remind");
                // remind counts days: 3 adds 259,200,000 ms to the saved time, and the prompt is
                // suppressed until that moment passes; with remind 0 any version newer than the
                // installed one qualifies at once.
                if (DggSPTools.getLongData(context, "currentTime") + (remind * 60L * 60 * 1000 * 24) > System.currentTimeMillis()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
