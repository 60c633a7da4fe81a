package com.altenex.album.ucrop.callback;

import android.graphics.RectF;

/**
 * Notified with the new crop rectangle while the crop area is dragged.
 */
public interface OverlayViewChangeListener {

    /**
     * Callback for crop area drag event, to notify the upper client with new crop area.
     *
     * @param cropRect - crop area rectangle
     */
    void onCropRectUpdated(RectF cropRect);

}
