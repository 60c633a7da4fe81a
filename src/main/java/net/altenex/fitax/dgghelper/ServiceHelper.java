package net.altenex.fitax.dgghelper;

/**
 * Remembers which product the user picked on the service page, so the page can mark it again when
 * its category list is redrawn.
 */
public class ServiceHelper {

    private static volatile ServiceHelper instance;

    /**
     * Name of the picked product; empty when nothing is picked, never null.
     */
    private String productName = "";

    private ServiceHelper() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, the inner
     * one stops two racing threads from each building one, and volatile publishes it fully built.
     */
    public static ServiceHelper getINstance() {
        if (instance == null) {
            synchronized (ServiceHelper.class) {
                if (instance == null) {
                    instance = new ServiceHelper();
                }
            }
        }
        return instance;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * A null name is kept as empty, so callers can compare with equals directly.
     */
    public void setProductName(String productName) {
        this.productName = productName == null ? "" : productName;
    }
}
