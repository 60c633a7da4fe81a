/*
 * Builds a search header from an inflated layout that holds a search box with an icon and hint
 * text, a location area with an icon and a label, and a user-center icon, and exposes those
 * children through getters. Single setters restyle one part each. setDsVBg switches the whole bar
 * between two colour schemes, using the context stored at construction.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import net.altenex.fitax.R;

public class DggSearchView extends LinearLayout {

    private ImageView ivSearchIcon;
    private TextView tvSearchDes;
    private TextView tvLbs;
    private ImageView ivUserCenter;
    private RelativeLayout rlBgSearchTitle;
    private LinearLayout llSearch;
    private ImageView ivLbsIcon;
    /**
     * Stored before initView runs; setDsVBg reads colours and drawables through it.
     */
    private final Context mContext;
    private RelativeLayout rlLbs;

    public RelativeLayout getRlLbs() {
        return rlLbs;
    }

    /**
     * Only replaces the stored reference; the view already in the layout is neither removed nor
     * changed.
     */
    public void setRlLbs(RelativeLayout rlLbs) {
        this.rlLbs = rlLbs;
    }

    public DggSearchView(Context context) {
        this(context, null);
    }

    public DggSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DggSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView(context);
    }

    private void initView(Context context) {
        // inflate with a non-null root returns that root, so linearLayout is this view itself. Its
        // lookups therefore search the same tree as the unqualified findViewById calls below.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dgg_search, this);
        llSearch = linearLayout.findViewById(R.id.ll_search);
        ivSearchIcon = linearLayout.findViewById(R.id.iv_search_icon);
        tvSearchDes = linearLayout.findViewById(R.id.tv_search_des);
        tvLbs = findViewById(R.id.tv_lbs);
        ivUserCenter = findViewById(R.id.iv_user_center);
        rlBgSearchTitle = findViewById(R.id.rl_bg_search_title);
        llSearch = findViewById(R.id.ll_search);
        ivLbsIcon = linearLayout.findViewById(R.id.iv_lbs_icon);
        rlLbs = linearLayout.findViewById(R.id.rl_lbs);

    }

    public void setSearchViewIcon(@DrawableRes int id) {
        if (ivSearchIcon != null) {
            ivSearchIcon.setBackgroundResource(id);
        }
    }

    public void setSearchViewDes(String des) {
        if (tvSearchDes != null) {
            tvSearchDes.setText(des);
        }
    }

    public void setViewBackgroundResource(@DrawableRes int id) {
        if (llSearch != null) {
            llSearch.setBackgroundResource(id);
        }
    }

    /**
     * Unlike the other setters there is no null check here, so a layout without rl_bg_search_title
     * fails at this call.
     */
    public void setBgColor(@ColorInt int color) {
        rlBgSearchTitle.setBackgroundColor(color);
    }

    public ImageView getIvSearchIcon() {
        return ivSearchIcon;
    }

    public TextView getTvSearchDes() {
        return tvSearchDes;
    }

    public TextView getTvLbs() {
        return tvLbs;
    }

    public ImageView getIvUserCenter() {
        return ivUserCenter;
    }

    public RelativeLayout getRlBgSearchTitle() {
        return rlBgSearchTitle;
    }

    public LinearLayout getLlSearch() {
        return llSearch;
    }
    /**
     * With isShowWhite true the bar gets the black location icon, the color_333333 text colour and
     * the black search background. Otherwise it gets the app_lbs icon, the colorFFFFFF text colour
     * and the bg_app_search background. ivRightIcon is applied to the user-center icon in both
     * cases, and all four child views must have been found.
     */
    public void setDsVBg(boolean isShowWhite,int ivRightIcon){
        if (isShowWhite){
             ivLbsIcon .setBackgroundResource(R.mipmap.app_lbs_icon_black);
             ivUserCenter.setBackgroundResource(ivRightIcon);
             tvLbs.setTextColor(mContext.getResources().getColor(R.color.color_333333));
             llSearch.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_search_black));

        }else{
            ivLbsIcon .setBackgroundResource(R.mipmap.app_lbs);
            ivUserCenter.setBackgroundResource(ivRightIcon);
            tvLbs.setTextColor(mContext.getResources().getColor(R.color.colorFFFFFF));
            llSearch.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_search));

        }
    }
}
