/*
 * Opens a file in another app with a view intent whose MIME type comes from MapTable.getMIMEType.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文本打开方式
 */
public class FileScanUtils {


    public static void initApk(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        // From API 24, file URIs cannot be shared across apps, so a FileProvider content URI is
        // passed with a read grant; the authority must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "net.altenex.fitax.UpdateFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, MapTable.getMIMEType(filePath));
        } else {
            intent.setDataAndType(Uri.fromFile(file), MapTable.getMIMEType(filePath));
        }

        // Throws ActivityNotFoundException if no installed app handles the type.
        context.startActivity(intent);

    }

}
