package com.altenex.album.style;

/**
 * Colours and drawables of the album screens (list, title bar, bottom bar, preview). Colours are
 * ARGB ints, drawables resource ids.
 */
public class PictureParameterStyle {

    /** Status bar uses dark icons. */
    public boolean isChangeStatusBarFontColor;
    /** "Done (n/max)" style of the complete button. */
    public boolean isOpenCompletedNumStyle;
    /** Numbered check marks in the list. */
    public boolean isOpenCheckNumStyle;

    /**
     * Each colour field holds 0, which is fully transparent as an ARGB value, until the caller
     * sets it.
     */
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureNavBarColor;
    public int pictureTitleTextColor;
    /**
     * Drawable fields hold resource ids, and 0 is never a valid Android resource id, so an unset
     * field names no drawable.
     */
    public int pictureTitleUpResId;
    public int pictureTitleDownResId;
    public int pictureLeftBackIcon;
    public int pictureCancelTextColor;
    public int pictureRightDefaultTextColor;
    public int pictureFolderCheckedDotStyle;
    public int pictureCheckedStyle;
    public int pictureCheckNumBgStyle;

    /**
     * Bottom bar of the list screen: the complete/uncomplete and preview/unpreview colour pairs,
     * and the original-image control.
     */
    public int pictureBottomBgColor;
    public int pictureCompleteTextColor;
    public int pictureUnCompleteTextColor;
    public int picturePreviewTextColor;
    public int pictureUnPreviewTextColor;
    public int pictureOriginalFontColor;
    public int pictureOriginalControlStyle;

    /**
     * Preview screens: the bottom bar colour and the delete button drawable of the external
     * preview.
     */
    public int picturePreviewBottomBgColor;
    public int pictureExternalPreviewDeleteStyle;
    /** Hides the delete button of the external preview. */
    public boolean pictureExternalPreviewGonePreviewDelete;
}
