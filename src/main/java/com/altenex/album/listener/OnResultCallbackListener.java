package com.altenex.album.listener;

import java.util.List;

/**
 * Result of a pick started with forResult(listener), on the main thread.
 */
public interface OnResultCallbackListener<T> {

    /**
     * The picked media, in the order the picker returned them.
     */
    void onResult(List<T> result);

    /**
     * The user left the picker without a result.
     */
    void onCancel();
}
