/*
 * Holds the file data shared by the file-type messages, with one getter and setter pair per field
 * and no checks of its own. The strings stay null and fileSize stays 0 until a setter runs, and a
 * setter stores whatever it is given, null or empty included.
 */
package com.altenex.dggim.msg;

/**
 * 文件类消息（图片、语音、视频、文件）共有的文件信息：本地路径、上传后的第三方id与地址、名称、大小和类型.
 * Each subclass writes these under the keys "ext", "fileId", "fileName", "fileUrl", "fileSize",
 * "fileType" and "filePath" of its JSON body.
 */
public class FileEntity {

    /**
     * 扩展信息.
     */
    private String ext;

    /**
     * 文件第三方id（上传后由文件服务器给出，下载时使用）.
     */
    private String fileId;

    /**
     * 文件名称.
     */
    private String fileName;

    /**
     * 文件原始地址（上传后的 URL）.
     */
    private String fileUrl;

    /**
     * 文件大小（字节）.
     */
    private long fileSize;

    /**
     * 文件类型（扩展名，如 jpg）.
     */
    private String fileType;

    /**
     * 文件本地路径.
     */
    private String filePath;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * The size is a long, so files larger than Integer.MAX_VALUE bytes are kept without overflow.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
