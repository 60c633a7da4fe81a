package com.altenex.album.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader the album is given by the app, so the album needs no loading library itself.
 */
public interface ImageEngine {

    /**
     * Loads the image at url (a path, file or content URI, or web address) into imageView.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
