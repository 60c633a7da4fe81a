/*
 * Carries a code, a screen flag and a bottom safe-area height, all set by its only constructor;
 * the code and the flag also have setters.
 */
package net.altenex.fitax.bean;

public class AllScreenDeviceBean {
    private int code;
    /**
     * The constructor always replaces the "0" initializer with its argument, even when that
     * argument is null.
     */
    private String isAllScreenDevice = "0";
    private String bottomSafeAreaHeight;

    public AllScreenDeviceBean(int code, String isAllScreenDevice, String bottomSafeAreaHeight) {
        this.code = code;
        this.isAllScreenDevice = isAllScreenDevice;
        this.bottomSafeAreaHeight = bottomSafeAreaHeight;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIsAllScreenDevice() {
        return isAllScreenDevice;
    }

    public void setIsAllScreenDevice(String isAllScreenDevice) {
        this.isAllScreenDevice = isAllScreenDevice;
    }
}
