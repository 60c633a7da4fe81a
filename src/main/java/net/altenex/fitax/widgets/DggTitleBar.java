/*
 * Inflates the title_bar layout into a RelativeLayout and keeps references to its children. These
 * are the title text and image, the left icon and text, the right icon, text and container, a
 * register-account label and a divider. Callers configure the bar by taking those views through
 * the getters; the class itself sets no text or icons.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.altenex.fitax.R;

public class DggTitleBar extends RelativeLayout {


    private View view;
    private TextView tvTitleBarName;
    private ImageView imTitle;
    private ImageView ivLeft;
    private        TextView     tvLeft;
    private     ImageView    ivRight;
    private     TextView     tvRight, tvRegisterAccount;
    private        LinearLayout flLeft1;
    private    View         vDivide;
    private RelativeLayout rlRight;

    public DggTitleBar(Context context) {
        this(context, null);
    }

    public DggTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DggTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.title_bar, this);
        flLeft1 = view.findViewById(R.id.fl_left);
        tvTitleBarName = view.findViewById(R.id.tv_title_bar_name);
        imTitle = view.findViewById(R.id.im_title);
        ivLeft = view.findViewById(R.id.iv_left);
        tvLeft = view.findViewById(R.id.tv_left);
        ivRight = view.findViewById(R.id.im_right);
        tvRegisterAccount = view.findViewById(R.id.tv_register_account);
        tvRight = view.findViewById(R.id.tv_right);
        vDivide = view.findViewById(R.id.v_divide);
        // Setting an empty listener makes the left area clickable, so it consumes taps without
        // acting on them. Callers can replace the listener through getFlLeft1.
        flLeft1.setOnClickListener((v) -> {

        });
        rlRight = view.findViewById(R.id.rl_right);
    }

    public ImageView getImTitle() {
        return imTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public LinearLayout getFlLeft1() {
        return flLeft1;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvTitleBarName() {
        return tvTitleBarName;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public View getvDivide() {
        return vDivide;
    }

    /**
     * Returns the result of View.inflate with this as the root, which is this title bar itself.
     */
    public View getView() {
        return view;
    }

    /**
     * Getting this view also makes it visible, so a call made only to read it still shows it in
     * the bar.
     */
    public TextView getTvRegisterAccount() {
        if (tvRegisterAccount != null)tvRegisterAccount.setVisibility(VISIBLE);
        return tvRegisterAccount;
    }
}
