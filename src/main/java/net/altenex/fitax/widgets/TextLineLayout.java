/*
 * A FrameLayout that inflates item_home_title into itself and keeps references to its tv_name text
 * view and its line view. HomeTitleLayout uses these getters to set each tab's text, color and
 * underline.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.altenex.fitax.R;

public class TextLineLayout extends FrameLayout {
    private TextView tvName;
    private View line;

    public TextLineLayout(@NonNull Context context) {
        super(context);
        initData(context);

    }

    public TextLineLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public TextLineLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        // With a non-null root, the two-argument inflate attaches the layout to this view and
        // returns this view, so the lookups below search the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_title, this);
        tvName = inflate.findViewById(R.id.tv_name);
        line = inflate.findViewById(R.id.line);
    }

    public TextView getTvName() {
        return tvName;
    }

    public View getLine() {
        return line;
    }
}
