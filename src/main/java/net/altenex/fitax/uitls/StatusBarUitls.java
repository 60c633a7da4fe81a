/*
 * Applies the status bar color and font shade through ImmersionBar; overloads take the color
 * either as a packed int or as a string, and the shorter one fixes fitsSystemWindows.
 */
package net.altenex.fitax.uitls;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import net.altenex.fitax.R;

public class StatusBarUitls {
    /**
     * Defaults fitsSystemWindows to true.
     */
    public static void setImmersionBar(FragmentActivity activty, @ColorInt int statusBarColor, boolean isDarkFont) {
        setImmersionBar(activty, statusBarColor, isDarkFont, true);
    }

    public static void setImmersionBar(FragmentActivity activty, @ColorInt int statusBarColor, boolean isDarkFont, boolean fitsSystemWindows) {

        // Any exception from ImmersionBar is printed and swallowed, which leaves the status bar as
        // it was. flymeOSStatusBarFontColor receives a color resource id.
        try {
            ImmersionBar.with(activty).statusBarColor(statusBarColor)
                    .statusBarDarkFont(isDarkFont, 0.2f)
                    .fitsSystemWindows(fitsSystemWindows)
                    .flymeOSStatusBarFontColor(R.color.color000000)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same chain as the int version, but with a color string that ImmersionBar parses.
     */
    public static void setImmersionBar(FragmentActivity activty, String statusBarColor, boolean isDarkFont, boolean fitsSystemWindows) {

        try {
            ImmersionBar.with(activty).statusBarColor(statusBarColor)
                    .statusBarDarkFont(isDarkFont, 0.2f)
                    .fitsSystemWindows(fitsSystemWindows)
                    .flymeOSStatusBarFontColor(R.color.color000000)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
