package com.altenex.album;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Shares the album's cache files (the camera's output file) with the camera app.
 */
public class AlbumFileProvider extends FileProvider {

    /**
     * Authority of this provider for the app: its package name plus ".album.provider".
     */
    public static String getAuthority(Context context) {
        // This must equal the authority declared for this provider in the manifest, or
        // FileProvider.getUriForFile fails for the camera file.
        return context.getPackageName() + ".album.provider";
    }
}
