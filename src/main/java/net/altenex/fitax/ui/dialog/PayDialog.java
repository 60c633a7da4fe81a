/*
 * Shows a centered QR code dialog with an expiry date and a save button. The constructor inflates
 * the layout, sizes the window and wires the buttons. Callers then fill in the image with setIv
 * and the date with setEffectiveDate. Saving first checks the storage write permission. If it is
 * missing, both storage permissions are requested and nothing is saved on that tap, so the save
 * only happens on a later tap once the permission is granted.
 */
package net.altenex.fitax.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.altenex.library.utils.DataUtils;

import net.altenex.fitax.R;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.SavePic;

public class PayDialog extends Dialog {

    /**
     * Both storage permissions are requested together, though only the write permission is checked
     * before saving.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 上下文
     */
    private final Context context;
    private final View mContentView;
    private final Window window;
    private final WindowManager.LayoutParams lp;
    /**
     * 二维码
     */
    private ImageView ivTwoDimensionCode;
    /**
     * 保存二维码
     */
    private TextView tvSave;
    /**
     * 显示有效期
     */
    private TextView tvEffectiveDate;

    public PayDialog(final Activity context, Bitmap bitmap) {
        super(context, R.style.CommonDialog);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        window = getWindow();
        lp = window.getAttributes();
        // The window is the screen width minus 60dp converted to pixels. For example, if 60dp is
        // 180 px on a 1080 px screen, the dialog is 900 px wide.
        lp.width = DensityUtil.getMobileWidth(context) - DensityUtil.dip2px(context,60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's own background and shape show at the
        // edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Tapping outside or pressing back closes the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView(context, bitmap);
    }


    private void initView(Activity context, Bitmap bitmap) {
        //二维码
        ivTwoDimensionCode = mContentView.findViewById(R.id.iv_two_dimension_code);
        //有效期
        tvEffectiveDate = mContentView.findViewById(R.id.tv_effective_date);
        //保存图片
        tvSave = mContentView.findViewById(R.id.tv_save);
        mContentView.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //保存二维码
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查权限
                int permission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1. The result goes to the Activity, and this tap ends without
                    // saving.
                    ActivityCompat.requestPermissions(context, PERMISSIONS, 1);
                } else {
                    // Hands over the image view itself plus a time stamp from DataUtils, so
                    // whatever setIv last set is what gets saved.
                    SavePic.saveBitmap(ivTwoDimensionCode, DataUtils.getTimeStamp(), context);
                }
            }
        });
        mContentView.findViewById(R.id.iv_pay_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    private int getContentViewResId() {
        return R.layout.dialog_dgg_pay;
    }

    /**
     * 设置二维码图片
     *
     * @param bitmap
     */
    public void setIv(Bitmap bitmap) {
        ivTwoDimensionCode.setImageBitmap(bitmap);
    }

    /**
     * 设置有效期
     *
     * @param time
     */
    public void setEffectiveDate(String time) {
        // Prefixes "有效期至" to the given time text as is.
        tvEffectiveDate.setText("有效期至" + time);
    }
}
