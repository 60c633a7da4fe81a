package com.altenex.dggim.net.base;

/**
 * Answer of the file host for an uploaded file.
 */
public class FileData {

    /**
     * Address the file can be fetched from.
     */
    private String filepath;

    /**
     * Id of the file on the file host.
     */
    private String fileid;

    /**
     * Gson fills these by field name, so the names are the JSON keys of the host's data object.
     * Renaming a field leaves it unfilled.
     */
    private String filename;

    /**
     * Size in bytes.
     */
    private long size;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * 0 when the host sent no size.
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
