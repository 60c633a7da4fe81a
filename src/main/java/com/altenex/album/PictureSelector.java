package com.altenex.album;

import android.app.Activity;
import android.content.Intent;

import com.altenex.album.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the album: starts a pick from the system gallery or camera for an activity and
 * reads the picked media back out of the result intent.
 */
public final class PictureSelector {

    /**
     * Extra of the result intent holding the picked media.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /**
     * The reference is weak so a selector kept beyond its activity does not keep the activity
     * alive.
     */
    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Pick from the gallery; chooseMode is a {@link com.altenex.album.config.PictureMimeType}
     * kind.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /**
     * Take one photo with the camera.
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    Activity getActivity() {
        return activity.get();
    }

    /**
     * The media of a result delivered to onActivityResult; an empty list when the intent holds
     * none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            // The key must match putIntentResult. The list read from the intent is returned as is,
            // not copied.
            List<LocalMedia> result = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        // A null intent, as with a cancelled pick, gives an empty list rather than null.
        return new ArrayList<>();
    }

    /**
     * Result intent carrying the given media.
     */
    public static Intent putIntentResult(List<LocalMedia> data) {
        // The list is copied into an ArrayList because the extra requires one, so later changes to
        // data do not reach the intent.
        return new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }
}
