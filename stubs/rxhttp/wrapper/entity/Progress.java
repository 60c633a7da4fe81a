/*
 * Stand-in for RxHttp's Progress (RxHttp's generated API is not served; see
 * rxhttp.wrapper.param.RxHttp): the state of an upload or download.
 */
package rxhttp.wrapper.entity;

/**
 * Bytes done, bytes in all (-1 when unknown) and the percentage done.
 */
public class Progress {

    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Percentage done, 0 to 100; 0 while the total size is unknown.
     */
    public int getProgress() {
        if (totalSize <= 0) {
            return 0;
        }
        return (int) (currentSize * 100 / totalSize);
    }
}
