package com.altenex.album.style;

/**
 * Colours of the crop screen: title bar, status bar, navigation bar and title text, and whether
 * the status bar uses dark icons.
 */
public class PictureCropParameterStyle {

    /**
     * Colour fields are plain ints with no range check, and stay writable after construction, so a
     * caller can change one colour later.
     */
    public int cropTitleBarBackgroundColor;
    public int cropStatusBarColorPrimaryDark;
    public int cropNavBarColor;
    public int cropTitleColor;
    /**
     * When true, the crop screen's status bar gets dark icons.
     */
    public boolean isChangeStatusBarFontColor;

    public PictureCropParameterStyle(int cropTitleBarBackgroundColor, int cropStatusBarColorPrimaryDark,
                                     int cropNavBarColor, int cropTitleColor,
                                     boolean isChangeStatusBarFontColor) {
        this.cropTitleBarBackgroundColor = cropTitleBarBackgroundColor;
        this.cropStatusBarColorPrimaryDark = cropStatusBarColorPrimaryDark;
        this.cropNavBarColor = cropNavBarColor;
        this.cropTitleColor = cropTitleColor;
        this.isChangeStatusBarFontColor = isChangeStatusBarFontColor;
    }
}
