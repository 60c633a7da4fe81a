package com.example.flutter_aliyun_oss;

/**
 * Outcome of one finished upload, handed to OssCallback.onSuccess; immutable.
 */
public class OssResult {
    /* Local path of the file that was sent */
    private final String filePath;
    /* Size in bytes of the file that was sent */
    private final long fileSize;
    /* Full URL the object was stored under: endPoint/bucketName/fileKey */
    private final String fileUrl;
    /* Object key inside the bucket, without a leading slash */
    private final String fileKey;
    /**
     * The bucket name comes from the config as given and may be null.
     */
    private final String bucketName;
    /* Content-Type sent with the body, guessed from the file name */
    private final String contentType;

    /**
     * OssHelper builds this only after a 2xx answer. fileSize is the file length at that moment.
     */
    public OssResult(String filePath, long fileSize, String fileUrl, String fileKey,
                     String bucketName, String contentType) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
        this.fileKey = fileKey;
        this.bucketName = bucketName;
        this.contentType = contentType;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return "OssResult{" +
                "filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
