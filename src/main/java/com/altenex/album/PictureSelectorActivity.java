/*
 * Runs one pick from start to end: onCreate launches the system gallery or camera,
 * onActivityResult gathers what came back into LocalMedia, process hands each to MediaProcessor,
 * and deliver or cancel finishes the screen. Settings and the optional listener come from the
 * shared PictureSelectionConfig installed by PictureSelectionModel. The camera file path is the
 * only state kept across a recreation, saved in onSaveInstanceState and restored in onCreate. Both
 * deliver and cancel clear the listener before calling it, so a pick reports once.
 */
package com.altenex.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.altenex.album.config.PictureMimeType;
import com.altenex.album.config.PictureSelectionConfig;
import com.altenex.album.entity.LocalMedia;
import com.altenex.album.listener.OnResultCallbackListener;
import com.altenex.album.tools.MediaProcessor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible screen that runs one pick: it opens the system gallery (ACTION_PICK) or camera
 * (ACTION_IMAGE_CAPTURE, into a cache file shared through {@link AlbumFileProvider}), turns what
 * comes back into {@link LocalMedia} (copied, cropped and compressed as asked) and hands them on,
 * as its own activity result and to the listener of forResult(listener) if there is one.
 */
public class PictureSelectorActivity extends Activity {

    /**
     * Request codes tell onActivityResult which branch to read: the camera file or the gallery
     * URIs.
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_PATH = "camera_path";

    private PictureSelectionConfig config;
    /**
     * Set just before the camera starts and kept across recreation, since the camera writes to
     * this file and returns no data of its own.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        // Locks the orientation before anything starts, from the value set through
        // setRequestedOrientation.
        setRequestedOrientation(config.requestedOrientation);
        if (savedInstanceState != null) {
            // Back from a recreation while the gallery or camera was in front.
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            // Returning without relaunching avoids opening a second gallery or camera; the pending
            // result still arrives in onActivityResult of this new instance.
            return;
        }
        // Thrown when no installed app handles the intent; a short toast is shown and the pick
        // ends as a cancel.
        try {
            if (config.camera) {
                startCamera();
            } else {
                startGallery();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, config.camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
            cancel();
        }
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                config.chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*");
        if (maxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void startCamera() {
        // The file is created and its path remembered before launch, so a result after recreation
        // can still find it.
        File file = MediaProcessor.newFile(this, "IMG", ".jpg");
        cameraPath = file.getAbsolutePath();
        // The URI comes from AlbumFileProvider's authority and the flags grant the camera app
        // write access to this private cache file.
        Uri output = FileProvider.getUriForFile(this, AlbumFileProvider.getAuthority(this), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private int maxCount() {
        // For example SINGLE gives 1, MULTIPLE with maxSelectNum 0 gives 1, and MULTIPLE with 9
        // gives 9.
        return config.selectionMode == PictureSelectionConfig.SINGLE ? 1 : Math.max(1, config.maxSelectNum);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as the user backing out, ends the pick as a cancel.
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        final List<LocalMedia> picked = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            File photo = cameraPath == null ? null : new File(cameraPath);
            // A camera that returns OK without writing leaves an empty or missing file, which
            // yields an empty list here.
            if (photo != null && photo.length() > 0) {
                picked.add(MediaProcessor.fromFile(photo));
            }
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            for (Uri uri : resultUris(data)) {
                // Checked before each add, because gallery apps may ignore the multiple-selection
                // extra: with a cap of 3 and 5 URIs, only the first 3 accepted items are kept.
                if (picked.size() >= maxCount()) {
                    break;
                }
                LocalMedia media = MediaProcessor.fromUri(this, uri);
                if (media != null && (config.isGif || !PictureMimeType.isGif(media.getMimeType()))) {
                    picked.add(media);
                }
            }
        }
        if (config.synOrAsy) {
            deliver(process(picked));
        } else {
            // Delivery is posted back to the main thread because setResult, finish and the
            // listener are meant to run there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<LocalMedia> done = process(picked);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deliver(done);
                        }
                    });
                }
            }, "album-process").start();
        }
    }

    /**
     * The URIs of a gallery result: several in its clip data, or one as its data.
     */
    private static List<Uri> resultUris(Intent data) {
        // Clip data is preferred when present, and the single data URI is then ignored, since some
        // gallery apps report one item both ways.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Crops and compresses each item; an item that cannot be decoded is left out.
     */
    private List<LocalMedia> process(List<LocalMedia> picked) {
        List<LocalMedia> done = new ArrayList<>();
        // Each item is processed in place; only those that finish without an exception are kept,
        // in their original order.
        for (LocalMedia media : picked) {
            try {
                MediaProcessor.process(this, config, media);
                done.add(media);
            } catch (IOException | RuntimeException e) {
                // An unreadable image is dropped rather than handed on without its paths.
            }
        }
        return done;
    }

    private void deliver(List<LocalMedia> result) {
        // An empty result counts as a cancel unless returnEmpty was set.
        if (result.isEmpty() && !config.returnEmpty) {
            cancel();
            return;
        }
        OnResultCallbackListener<LocalMedia> listener = config.listener;
        // Cleared before the call so the next pick, which shares this config, cannot call this
        // listener again.
        config.listener = null;
        // The result is set before finish so a caller using forResult(requestCode) receives it;
        // the listener is called after.
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    private void cancel() {
        // Same order as deliver: take and clear the listener, set the result, finish, then notify.
        OnResultCallbackListener<LocalMedia> listener = config.listener;
        config.listener = null;
        setResult(RESULT_CANCELED);
        finish();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
