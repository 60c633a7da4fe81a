package net.altenex.fitax.bean;

/**
 * Answer of an image upload: the address of the stored file.
 */
public class ImageUpBean {

    /**
     * The server's address for the uploaded file, kept as returned.
     */
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
