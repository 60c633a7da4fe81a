/*
 * Reads the app's package name and a colon-separated MD5 fingerprint of its signing certificate,
 * both for the SDK licence check.
 */
package com.altenex.dggim.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用信息工具：SDK 授权校验时上报的包名和签名.
 */
public class AppUtil {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * MD5 of the app's first signing certificate as upper-case hex pairs joined by ':', e.g.
     * "AB:CD:...". Gives "" when the package has no signature to read.
     */
    @SuppressWarnings("deprecation")
    public static String getAppSignatureMD5(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed, so an app with several signers is identified
            // by that one alone.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 3);
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    hex.append(':');
                }
                // Masking with 0xff turns the signed byte into 0..255 so that it prints as two hex
                // digits; byte -85 becomes "AB".
                hex.append(String.format("%02X", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
