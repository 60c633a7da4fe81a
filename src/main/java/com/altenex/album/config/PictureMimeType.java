package com.altenex.album.config;

import android.text.TextUtils;

/**
 * Kinds of media the album picks, and MIME type helpers.
 */
public final class PictureMimeType {

    /**
     * Choose mode of still images (gif included unless turned off).
     */
    public static final int TYPE_IMAGE = 1;

    public static final String MIME_TYPE_IMAGE = "image/jpeg";
    public static final String MIME_TYPE_GIF = "image/gif";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static boolean isGif(String mimeType) {
        // A null type is not a gif, and case is ignored, e.g. "IMAGE/GIF" matches.
        return mimeType != null && mimeType.equalsIgnoreCase(MIME_TYPE_GIF);
    }

    /**
     * MIME type from a file name's extension; jpeg when the extension says nothing.
     */
    public static String fromFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return MIME_TYPE_IMAGE;
        }
        // Examples: "a.PNG" gives image/png, while "a.jpeg" and an unknown ".tiff" both fall
        // through to jpeg.
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return MIME_TYPE_GIF;
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".bmp")) {
            return "image/bmp";
        } else if (lower.endsWith(".heic")) {
            return "image/heic";
        }
        return MIME_TYPE_IMAGE;
    }

    /**
     * File name extension (with the dot) for a MIME type.
     */
    public static String extension(String mimeType) {
        if (mimeType == null) {
            return ".jpg";
        }
        // Lowercasing lets "IMAGE/PNG" map to ".png". image/jpeg and any unknown type give ".jpg".
        switch (mimeType.toLowerCase()) {
            case "image/png":
                return ".png";
            // The constant is allowed as a case label because it is a compile-time constant.
            case MIME_TYPE_GIF:
                return ".gif";
            case "image/webp":
                return ".webp";
            case "image/bmp":
                return ".bmp";
            case "image/heic":
                return ".heic";
            default:
                return ".jpg";
        }
    }
}
