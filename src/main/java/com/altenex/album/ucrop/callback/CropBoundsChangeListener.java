package com.altenex.album.ucrop.callback;

/**
 * Notified when the crop frame's aspect ratio changes.
 */
public interface CropBoundsChangeListener {

    /**
     * Callback for drag frame to notify about crop ratio.
     *
     * @param cropRatio float - width to height.
     */
    void onCropAspectRatioChanged(float cropRatio);

}
