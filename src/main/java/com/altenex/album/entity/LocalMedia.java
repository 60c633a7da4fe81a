package com.altenex.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image.
 * <ul>
 * <li>path: where the picker gave it (a content URI for the gallery, a file path for the
 * camera);</li>
 * <li>realPath: a file of it inside the app's cache, readable as a plain file;</li>
 * <li>androidQToPath: that file again on Android 10 and later when the copy into the app's
 * sandbox was asked for, else null;</li>
 * <li>cutPath: the cropped file when cropping was on;</li>
 * <li>compressPath: the compressed file when compression was on (the uncompressed file when it
 * was already small enough).</li>
 * </ul>
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String realPath;
    private String androidQToPath;
    private String cutPath;
    private String compressPath;
    private String mimeType;
    private String fileName;
    private long size;
    private int width;
    private int height;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        // The read order must match writeToParcel field for field. A new field goes at the same
        // position in both methods, or every later value is misread.
        path = in.readString();
        realPath = in.readString();
        androidQToPath = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        mimeType = in.readString();
        fileName = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        // Booleans travel as bytes; any nonzero value reads as true.
        isCut = in.readByte() != 0;
        compressed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the order the Parcel constructor reads them back.
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(androidQToPath);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(mimeType);
        dest.writeString(fileName);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
