/*
 * Holds the image cache's size limit in bytes and its folder name.
 */
package net.altenex.fitax.uitls;

public class GlideCatchConfig {

    /**
     * 150,000,000 bytes is 150 MB in decimal units, about 143 MiB.
     */
    public static final int GLIDE_CATCH_SIZE = 150000000;//150M
    public static final String GLIDE_CARCH_DIR = "image_catch";
}
