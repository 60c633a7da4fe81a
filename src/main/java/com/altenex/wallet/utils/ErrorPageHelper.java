/*
 * Fills the empty and network-error states of a MultiStateView and wires retry clicks. Each method
 * looks up tv_error_title, iv_error and rl_error inside the view passed in, sets the image and
 * title, and attaches the caller's listener behind a fast-double-click guard. emptyPage(Context)
 * instead inflates a separate empty_no_data layout.
 */
package com.altenex.wallet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenex.wallet.R;
import net.altenex.fitax.widgets.MultiStateView;

import net.altenex.fitax.uitls.ClickUtil;

/**
 * 类名称：ErrorPageHelper<p>
 * 类描述：空页面和网络异常页面<p>
 */
public class ErrorPageHelper {

    /**
     * Shows img_empty_data and the title. The caller's listener goes on the whole rl_error area,
     * not only the image.
     */
    public static void emptyPage(MultiStateView multiStateView, String errorTitle,final View.OnClickListener onClickListener){
        TextView tvErrorTitle = multiStateView.findViewById(R.id.tv_error_title);
        ImageView iv_empty = multiStateView.findViewById(R.id.iv_error);
        iv_empty.setImageDrawable(multiStateView.getContext().getDrawable(R.mipmap.img_empty_data));
        RelativeLayout rlError = multiStateView.findViewById(R.id.rl_error);
        // A null or empty title becomes "", so text left from an earlier state is cleared.
        tvErrorTitle.setText(TextUtils.isEmpty(errorTitle)? "" : errorTitle);
        // 点击重试网络加载数据
        if(onClickListener != null){
            rlError.setOnClickListener(v -> {
                // A click for which ClickUtil.isFastDoubleClick2() returns true is dropped before
                // it reaches the caller's listener.
                if (ClickUtil.isFastDoubleClick2()) return;
                onClickListener.onClick(v);
            });
        }
    }

    public static View emptyPage(Context context){
        // The layout is inflated with a null root and is not attached. The caller must add the
        // returned view to a parent.
        return LayoutInflater.from(context).inflate(R.layout.empty_no_data, null, false);
    }

    /**
     * Only attaches the guarded listener to iv_error, leaving the image and title unchanged. It
     * does nothing if the listener is null or iv_error is not found.
     */
    public static void setError(MultiStateView multiStateView, final View.OnClickListener onClickListener) {
        ImageView ivError = multiStateView.findViewById(R.id.iv_error);
        if(onClickListener != null){
            if(ivError != null){
                ivError.setOnClickListener(v -> {
                    if (ClickUtil.isFastDoubleClick2()) return;
                    onClickListener.onClick(v);
                });
            }
        }
    }

    public static void setError(MultiStateView multiStateView, String errorTitle, final View.OnClickListener onClickListener){
        TextView tvErrorTitle = multiStateView.findViewById(R.id.tv_error_title);
        ImageView ivError = multiStateView.findViewById(R.id.iv_error);
        // The error image is set only when the view has a context. The title and listener are set
        // either way.
        if(multiStateView.getContext() != null){
            ivError.setImageDrawable(multiStateView.getContext().getDrawable(R.mipmap.img_http_erro));
        }
        RelativeLayout rlError = multiStateView.findViewById(R.id.rl_error);
        tvErrorTitle.setText(TextUtils.isEmpty(errorTitle)? "" : errorTitle);
        // 点击重试网络加载数据
        if(onClickListener != null){
            rlError.setOnClickListener(v -> {
                if (ClickUtil.isFastDoubleClick2()) return;
                onClickListener.onClick(v);
            });
        }
    }


}
