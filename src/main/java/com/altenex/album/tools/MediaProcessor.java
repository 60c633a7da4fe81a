package com.altenex.album.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.altenex.album.config.PictureMimeType;
import com.altenex.album.config.PictureSelectionConfig;
import com.altenex.album.entity.LocalMedia;
import com.altenex.album.ucrop.model.ExifInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * File work of a pick: copies picked images into the app's cache, reads their size and EXIF
 * rotation, crops them to the asked aspect ratio and compresses them, filling in the paths of
 * each {@link LocalMedia}.
 */
public final class MediaProcessor {

    /**
     * Longest side of a compressed image, in px.
     */
    private static final int COMPRESS_MAX_SIDE = 1920;
    private static final int COMPRESS_QUALITY = 80;
    /**
     * Longest side a crop is decoded at, in px.
     */
    private static final int CROP_MAX_SIDE = 2048;

    /**
     * Added to every new file name, so that two files made in the same millisecond still get
     * different names. It is shared by all threads, which is why it is atomic.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private MediaProcessor() {
    }

    /**
     * The album's folder in the app's cache, created when missing.
     */
    public static File albumDir(Context context) {
        File dir = new File(context.getCacheDir(), "album");
        // This throws rather than handing back a folder that no file can be written into.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }

    /**
     * A new, unused file name in the album folder, e.g. IMG_20240101_120000123_1.jpg.
     */
    public static File newFile(Context context, String prefix, String extension) {
        // SimpleDateFormat is not thread-safe, so each call makes its own. Locale.US keeps the
        // digits ASCII in every locale.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(albumDir(context), prefix + "_" + stamp + "_" + COUNTER.incrementAndGet() + extension);
    }

    /**
     * Media for an image the gallery returned: its content is copied into the cache, which
     * becomes the real path. Null when the content cannot be read.
     */
    public static LocalMedia fromUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = displayName(resolver, uri);
        String mimeType = resolver.getType(uri);
        if (TextUtils.isEmpty(mimeType)) {
            // Some providers give no type. In that case the extension of the display name decides
            // it, or of the URI path when there is no name.
            mimeType = PictureMimeType.fromFileName(name != null ? name : uri.getPath());
        }
        File copy = newFile(context, "IMG", PictureMimeType.extension(mimeType));
        // A null stream returns before any file is opened. A failed or refused copy deletes the
        // partly written file. SecurityException covers a URI the app lost permission to read.
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, copy);
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
        LocalMedia media = new LocalMedia();
        // path keeps the gallery URI. realPath is the cache copy, and every later step reads only
        // that.
        media.setPath(uri.toString());
        media.setRealPath(copy.getAbsolutePath());
        media.setMimeType(mimeType);
        media.setFileName(name != null ? name : copy.getName());
        media.setSize(copy.length());
        return media;
    }

    /**
     * Media for a file already in the cache, such as the camera's photo.
     */
    public static LocalMedia fromFile(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(PictureMimeType.fromFileName(file.getName()));
        media.setFileName(file.getName());
        media.setSize(file.length());
        return media;
    }

    /**
     * Size, sandbox path, crop and compression of one picked image, as the settings ask.
     */
    public static void process(Context context, PictureSelectionConfig config, LocalMedia media) throws IOException {
        String realPath = media.getRealPath();
        ExifInfo exif = readExif(realPath);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, bounds);
        // The bounds decode ignores EXIF, so an image tagged 90 or 270 reports its sides swapped.
        // With isAndroidQChangeWH set, a 4000x3000 frame tagged 90 is stored as 3000x4000, as it
        // is displayed.
        boolean turned = exif.getExifDegrees() == 90 || exif.getExifDegrees() == 270;
        if (config.isAndroidQChangeWH && turned) {
            media.setWidth(bounds.outHeight);
            media.setHeight(bounds.outWidth);
        } else {
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
        }

        if (config.isAndroidQTransform && SdkVersionUtils.checkedAndroid_Q()) {
            media.setAndroidQToPath(realPath);
        }

        boolean gif = PictureMimeType.isGif(media.getMimeType());
        String source = realPath;
        boolean sourceUpright = false;
        // GIFs are never cropped: decoding keeps only the first frame, and the JPEG output would
        // drop the animation.
        if (config.enableCrop && !gif) {
            File cut = newFile(context, "CUT", ".jpg");
            crop(realPath, exif, config.aspectRatioX, config.aspectRatioY, config.cropCompressQuality, cut);
            media.setCutPath(cut.getAbsolutePath());
            media.setCut(true);
            source = cut.getAbsolutePath();
            // The crop is already written upright, so compression must not apply the EXIF rotation
            // a second time.
            sourceUpright = true;
        }

        if (config.isCompress) {
            File sourceFile = new File(source);
            // minimumCompressSize is in KB, so 100 means 102400 bytes. The long multiply avoids
            // int overflow. Small files and GIFs reuse the source as the compress path, and no new
            // file is written.
            if (gif || sourceFile.length() <= config.minimumCompressSize * 1024L) {
                media.setCompressPath(source);
            } else {
                File out = newFile(context, "CMP", ".jpg");
                // Orientation normal, 0 degrees and translation 1 mean no turn and no mirror.
                compress(source, sourceUpright ? new ExifInfo(ExifInterface.ORIENTATION_NORMAL, 0, 1) : exif, out);
                media.setCompressPath(out.getAbsolutePath());
            }
            // The flag is set even when the source was reused rather than recompressed.
            media.setCompressed(true);
        }
    }

    /**
     * EXIF orientation of a file; "normal" when it has none or cannot be read.
     */
    public static ExifInfo readExif(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // Not an EXIF-carrying file (png, gif): it has no rotation.
        }
        int degrees;
        int translation;
        // Each tag value splits into a rotation and a horizontal mirror (-1). decodeUpright
        // mirrors first and then rotates, so TRANSPOSE is a flip followed by 90°.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                degrees = 0;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                translation = 1;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                degrees = 90;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                translation = 1;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                degrees = 270;
                translation = -1;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                translation = 1;
                break;
            // Undefined or unknown tag values are treated as upright.
            default:
                degrees = 0;
                translation = 1;
        }
        return new ExifInfo(orientation, degrees, translation);
    }

    /**
     * Upright centre crop of the largest area with the ratio x:y (the whole image when the ratio
     * is not set), written as JPEG.
     */
    private static void crop(String path, ExifInfo exif, int ratioX, int ratioY, int quality, File out) throws IOException {
        Bitmap bitmap = decodeUpright(path, exif, CROP_MAX_SIDE);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            // This cross-multiplies in long instead of comparing float ratios, which stays exact
            // and cannot overflow. For example, 2048x1536 at 1:1 gives cropWidth 1536 and a left
            // offset of 256.
            if ((long) width * ratioY > (long) height * ratioX) {
                // At least 1 px is kept, because createBitmap rejects a zero width or height.
                cropWidth = Math.max(1, (int) ((long) height * ratioX / ratioY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * ratioY / ratioX));
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        // Bitmap.compress accepts only 0–100, so out-of-range settings are clamped.
        write(cut, Math.max(0, Math.min(100, quality)), out);
        // createBitmap may return the source itself when the crop covers the whole image, so the
        // same bitmap is recycled only once.
        if (cut != bitmap) {
            cut.recycle();
        }
        bitmap.recycle();
    }

    /**
     * Upright copy with the longest side at most COMPRESS_MAX_SIDE, written as JPEG.
     */
    private static void compress(String path, ExifInfo exif, File out) throws IOException {
        Bitmap bitmap = decodeUpright(path, exif, COMPRESS_MAX_SIDE);
        write(bitmap, COMPRESS_QUALITY, out);
        bitmap.recycle();
    }

    /**
     * Decodes at the largest power-of-two reduction that keeps the longest side above maxSide,
     * scales down to maxSide, then applies the EXIF rotation and mirroring.
     */
    private static Bitmap decodeUpright(String path, ExifInfo exif, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // This stops at the largest power of two that keeps the decoded side at or above maxSide,
        // so the matrix only ever shrinks. For example, 8000 px at 2048 gives sample 2 (4000 px),
        // which is then scaled by 0.512. When the bounds decode fails, the loop never runs and the
        // decode below returns null.
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        Matrix matrix = new Matrix();
        int decodedLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLongest > maxSide) {
            float scale = (float) maxSide / decodedLongest;
            matrix.postScale(scale, scale);
        }
        // post* calls apply in call order: scale, then mirror, then rotate. This matches the split
        // made in readExif.
        if (exif.getExifTranslation() == -1) {
            matrix.postScale(-1, 1);
        }
        if (exif.getExifDegrees() != 0) {
            matrix.postRotate(exif.getExifDegrees());
        }
        // With nothing to change, the decoded bitmap is returned as it is, and no copy is made.
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Only the intermediate bitmap is recycled; the returned one stays alive for the caller.
        if (upright != bitmap) {
            bitmap.recycle();
        }
        return upright;
    }

    private static void write(Bitmap bitmap, int quality, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            // compress reports failure by returning false. The exception keeps a failed write from
            // being recorded as a path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) {
                throw new IOException("cannot write " + out);
            }
        }
    }

    /**
     * The caller owns the input stream and closes it.
     */
    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        // file URIs have no provider to query, so the name comes from the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The provider may give a null name. The caller then falls back to the path or the
                // copy's name.
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Providers that cannot answer the query leave the name to the caller's fallback.
        }
        return null;
    }
}
