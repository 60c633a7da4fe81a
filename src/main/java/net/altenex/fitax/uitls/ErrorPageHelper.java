/*
 * Inflates the empty-data view and wires click handling, plus an error image and message, into a
 * MultiStateView's error layout. Clicks pass through ClickUtil.isFastDoubleClick2 and are dropped
 * when it reports true.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * 空视图的处理
 */
public class ErrorPageHelper {
    public static View emptyPage(Context context) {
        // Inflated with no parent, so the root element's layout params are not applied until the
        // caller adds the view somewhere.
        return LayoutInflater.from(context).inflate(R.layout.empty_no_data, null, false);
    }

    /**
     * 加载onclick事件
     * @param multiStateView
     * @param listener
     */
    public static void setError(MultiStateView multiStateView, View.OnClickListener listener) {
        LinearLayout llClick = multiStateView.findViewById(R.id.ll_click);
        // Does nothing when the listener is null or the view has no ll_click child.
        if (listener != null && llClick != null) {
            llClick.setOnClickListener(view -> {
                if (ClickUtil.isFastDoubleClick2()) {
                    return;
                }
                listener.onClick(view);
            });
        }
    }

    /**
     * 加载onclick事件和多状态态图片
     * @param multiStateView
     * @param msg
     * @param listener
     */
    public static void setError(MultiStateView multiStateView, String msg, View.OnClickListener listener) {
        // The error layout must contain tv_error_title, iv_error and ll_click, because they are
        // used here without null checks.
        TextView tvErrorTitle = multiStateView.findViewById(R.id.tv_error_title);
        ImageView ivError = multiStateView.findViewById(R.id.iv_error);

        if (multiStateView.getContext() != null) {
            ivError.setImageDrawable(multiStateView.getContext().getDrawable(R.mipmap.img_http_erro));
        }

        LinearLayout rlError = multiStateView.findViewById(R.id.ll_click);
        // A null or empty message clears any earlier title text.
        tvErrorTitle.setText(TextUtils.isEmpty(msg)?"":msg);
        if (listener != null)
            rlError.setOnClickListener(view -> {
                if (ClickUtil.isFastDoubleClick2()) return ;
                listener.onClick(view);
            });
    }
}
