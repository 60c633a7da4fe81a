/*
 * Error-state status view: the constructor inflates layout_error once and wires up its parts, and
 * getView returns that same view each time. A tap anywhere on the error layout is passed to the
 * retry listener. The message and image setters skip null text and a zero resource id.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.view.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.IStatusView;

public class ErrorStatusView implements IStatusView {

    private Context context;

    private View errorView;
    private TextView messageView;
    private ImageView imageView;
    private RelativeLayout errorLayout;

    /**
     * Tag set by the caller, with no meaning inside this class.
     */
    private int tag;
    private OnRetryClickListener mListener;

    public ErrorStatusView(Context context, OnRetryClickListener mListener) {
        this.context = context;
        this.mListener = mListener;
        errorView = LayoutInflater.from(context).inflate(R.layout.layout_error, null, false);
        messageView = errorView.findViewById(R.id.tv_message);
        imageView = errorView.findViewById(R.id.iv_icon);
        errorLayout = errorView.findViewById(R.id.rl_error);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, and a null listener makes taps do nothing.
                if (ErrorStatusView.this.mListener != null) {
                    ErrorStatusView.this.mListener.onRetry(v);
                }
            }
        });

        // Posted so it runs after layout, when getTop is known, and moves the layout up by half
        // its top offset: top 101 gives -50, since integer division truncates toward zero.
        errorLayout.post(new Runnable() {
            @Override
            public void run() {
                int top = errorLayout.getTop();
                if (top > 0) {
                    errorLayout.setTranslationY(-top / 2);
                }
            }
        });
    }

    @Override
    public View getView() {
        return errorView;
    }

    @Override
    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return this.tag;
    }

    @Override
    public void setMessage(String message) {
        // Null keeps the text the layout already shows.
        if (message != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void setImage(int imageRes) {
        // 0 is not a valid resource id, so the current image is kept.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
    }

    @Override
    public void setButtonText(String s) {

    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void destroy() {

    }
}
