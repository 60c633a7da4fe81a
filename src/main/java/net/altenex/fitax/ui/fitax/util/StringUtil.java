/*
 * Static helpers for views, the soft keyboard, phone calls and money formatting. callPhone relies
 * on checkReadPermission, which either reports the permission as granted or starts a runtime
 * request and returns false. commaFormat groups the integer part of a decimal string by thousands
 * and leaves the fraction as written.
 */
package net.altenex.fitax.ui.fitax.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

public class StringUtil {
    public static int choosePosition = 0;
    /**
     * Passed to requestPermissions, so the activity's onRequestPermissionsResult receives the
     * user's answer under this code.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    public static String getTV(TextView tv){
        // A null view yields an empty string, so callers can use the result without a null check.
        return  tv == null ? "" : tv.getText().toString();
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The EditText must be focusable and hold focus before showSoftInput, because the input
        // method only opens for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText,0);
    }

    /**
     * 呼叫电话
     *
     */
    public static void callPhone(Context context, String phoneNum) {
        // When the permission is missing, a request is started and no call is placed; the user has
        // to trigger the call again after granting.
        if (checkReadPermission(context, Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    /**
     * 判断权限是否获取
     */
    public static boolean checkReadPermission(Context context, @NonNull String string_permission, int request) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(context, string_permission) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            // When the permission is missing, the context must be an Activity, because it is cast
            // here to start the request.
            ActivityCompat.requestPermissions((Activity) context, new String[]{string_permission}, request);
        }
        return granted;
    }

    /**
     * 格式化金钱数额："1234567.2或1234567.20或者1234567.00"  变为： "1,234,567.2或者1,234,567.20 或者 1,234,567.00 "
     */
    public static String commaFormat(String content) {
        // The regex escapes the dot so the split is on a literal point; for example "1234567.20"
        // gives ["1234567", "20"]. A string made only of dots gives an empty array.
        String[] resultSplit = content.split("\\.");
        if (resultSplit.length == 0) {
            // 内容只由小数点组成
            return content;
        }
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        // An empty integer part, as in ".5", or a non-numeric one makes parseDouble throw
        // NumberFormatException.
        String format  = decimalFormat.format(Double.parseDouble(resultSplit[0]));
        // 保留小数位数
        if (resultSplit.length > 1) {
            // The fraction is appended unchanged and never rounded, so "1234567.20" becomes
            // "1,234,567.20". Text after a second dot is dropped.
            return format + "." + resultSplit[1];
        }
        return format;
    }
}
