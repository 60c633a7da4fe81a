/*
 * Base64-encodes a string's UTF-8 bytes with java.util.Base64, returning "" for null or empty
 * input and on any exception; for example, "ab" becomes "YWI=".
 */
package net.altenex.fitax.uitls;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 项目描述 base64编码
 */

public class DggBase64Digest {


    /**
     * 将字符串按 UTF-8 进行 BASE64 编码，空串返回 ""
     */
    public static String encoder(String data) {
        if (!TextUtils.isEmpty(data)) {
                try {
                    return Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
        }
        return "";
    }



}
