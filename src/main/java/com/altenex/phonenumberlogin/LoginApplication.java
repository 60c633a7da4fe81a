/*
 * Application subclass that exposes itself through a static getInstance once onCreate runs, and
 * stores a status bar color, light mode flag, back icon resource and title color given through
 * setters.
 */
package com.altenex.phonenumberlogin;

import android.app.Application;
import android.graphics.Color;

public class LoginApplication extends Application {

    private static LoginApplication instance;
    /**
     * Returns null until onCreate has run in this process.
     */
    public static LoginApplication getInstance(){
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private int statusBarColor = Color.BLACK;
    private boolean lightMode = false;

    private int backRes = -1;

    private int titlteColor;

    public void setBackRes(int backRes) {
        this.backRes = backRes;
    }

    public void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTitlteColor(int titlteColor) {
        this.titlteColor = titlteColor;
    }
}
