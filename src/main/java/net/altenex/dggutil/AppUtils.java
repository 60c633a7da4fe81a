package net.altenex.dggutil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    /**
     * The installed versionCode; -1 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0);
            // The deprecated int field is read, hence the suppression; on newer platforms it holds
            // the low 32 bits of the long version code.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
