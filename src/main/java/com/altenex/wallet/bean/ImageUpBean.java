package com.altenex.wallet.bean;

/**
 * Answer of an image upload to the file host: the address of the stored file.
 */
public class ImageUpBean {

    /**
     * Null until set. It holds the host's address as returned and is not checked here.
     */
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
