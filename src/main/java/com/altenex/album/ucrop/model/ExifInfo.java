/*
 * Mutable holder of three EXIF orientation ints that counts as equal to another ExifInfo only when
 * all three match, with a hash built from the same three.
 */
package com.altenex.album.ucrop.model;

/**
 * EXIF orientation of an image: the raw tag value, the rotation in degrees it stands for and the
 * mirroring (1 for none, -1 for a horizontal flip).
 */
public class ExifInfo {

    private int exifOrientation;
    private int exifDegrees;
    private int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }

    public int getExifTranslation() {
        return exifTranslation;
    }

    /**
     * Setters change fields that equals and hashCode read, so an instance must not be changed
     * while it is a key in a hash-based collection.
     */
    public void setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
    }

    public void setExifDegrees(int exifDegrees) {
        this.exifDegrees = exifDegrees;
    }

    public void setExifTranslation(int exifTranslation) {
        this.exifTranslation = exifTranslation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain ExifInfo.
        if (o == null || getClass() != o.getClass()) return false;
        ExifInfo exifInfo = (ExifInfo) o;
        return exifOrientation == exifInfo.exifOrientation
                && exifDegrees == exifInfo.exifDegrees
                && exifTranslation == exifInfo.exifTranslation;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, e.g. (6, 90, 1): 6*31+90 = 276, then 276*31+1 =
        // 8557.
        int result = exifOrientation;
        result = 31 * result + exifDegrees;
        result = 31 * result + exifTranslation;
        return result;
    }
}
