/*
 * Binds RecommendationServiceBean items into adapter_home_serve7_1 rows, each holding two nested
 * lists: LabelAdapter draws coloured highlight labels beside the title, and TagsAdapter shows at
 * most three service tags. The title's maximum width is the screen width minus a fixed 128dp, the
 * constructor's otherWidth and an estimate of the labels' width, so the title and labels fit
 * together. Tapping a row builds a JsBean that routes to a single web page with that item's wap
 * details URL and passes it to DggRoute.
 */
package net.altenex.fitax.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.StringUtils;

public class ServiceProductAdapter extends BaseQuickAdapter<RecommendationServiceBean, BaseViewHolder> {
    /**
     * Extra horizontal space in dp that is taken from the title width; it is 0 unless the int
     * constructor sets it.
     */
    private int otherWidth = 0;

    public ServiceProductAdapter() {
        super(R.layout.adapter_home_serve7_1);
    }

    public ServiceProductAdapter(int otherWidth) {
        super(R.layout.adapter_home_serve7_1);
        this.otherWidth = otherWidth;
    }

    /**
     * When isShowEmptyView is set, the empty_no_data layout appears in the given RecyclerView
     * while the data list is empty.
     */
    public ServiceProductAdapter(boolean isShowEmptyView, RecyclerView recyclerView) {
        super(R.layout.adapter_home_serve7_1);
        if (isShowEmptyView) {
            setEmptyView(R.layout.empty_no_data, recyclerView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendationServiceBean item) {
        ImageView picIv = helper.getView(R.id.iv_service_bg);
        helper.setText(R.id.tv_service_title, item.getComName());

        RecyclerView rcv = helper.getView(R.id.labelRcv);
        LabelAdapter adapter = new LabelAdapter(item.getComLightLabelName());
        rcv.setAdapter(adapter);

        // Label width is estimated at 18dp per character; for labels "A" and "BCD" that gives 4 ×
        // 18 = 72dp.
        int len = 0;
        for (RecommendationServiceBean.LightLabelBean labelBean : item.getComLightLabelName()) {
            len += StringUtil.preventNull(labelBean.getName()).length() * 18;
        }

        int screenWidth = ScreenSizeUtil.getScreenWidth(mContext);
        int otherLen = ScreenSizeUtil.Dp2Px(mContext, otherWidth + 128);
        TextView view = helper.getView(R.id.tv_service_title);
        // For example, on a 360dp-wide screen with otherWidth 0 and 72dp of labels, the title may
        // take up to 360 − 128 − 72 = 160dp.
        view.setMaxWidth(screenWidth - otherLen - ScreenSizeUtil.Dp2Px(mContext, len));

        DggImageLoader.getInstance().loadImageCon(mContext, item.getComDefaultSkuImg(), picIv, 92, 92, true);
        picIv.setVisibility(View.VISIBLE);//设置图片显示
        // The bottom divider is hidden only on the last row of the data list.
        helper.setVisible(R.id.view_bottom, helper.getAdapterPosition() != getData().size() - 1);
        helper.setText(R.id.tv_service_des, item.getComSlogan());
        RatingBar ratingBar = helper.getView(R.id.my_rat);
        // A null star class gives zero stars, while a non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        int startClass = Integer.parseInt(item.getStartClass() == null ? "0" : item.getStartClass());
        ratingBar.setNumStars(startClass);
        //获取当前价格
        helper.setText(R.id.tv_current_price, StringUtil.preventNull(StringUtils.getMoney(item.getComDefaultSkuPrice())));
        //销量
        helper.setText(R.id.tv_service_sales, StringUtil.buildString((item.getNewComSalesVolumeSum() == null ? "0" : item.getNewComSalesVolumeSum()), "销售量"));
        // The sales text is shown only when evaluationCount is non-empty and not the literal
        // "null"; its value does not affect this.
        helper.setGone(R.id.tv_service_sales, !TextUtils.isEmpty(item.getEvaluationCount()) && !"null".equals(item.getEvaluationCount()));
        //判断是否有评论条数,有的话显示,没有的话不显示
        helper.setText(R.id.tv_service_evaluate, StringUtil.buildString(StringUtil.preventNull(item.getNewEvaluationCount()), "条评价"));
        // The review count text comes from newEvaluationCount, but whether it shows depends on
        // evaluationCount being non-null, not "0" and not "null".
        helper.setGone(R.id.tv_service_evaluate, item.getEvaluationCount() != null
                && !item.getEvaluationCount().equals("0")
                && !"null".equals(item.getEvaluationCount()));

        RecyclerView rvService = helper.getView(R.id.rv_service);
        String comServeLabels = item.getComServeLabelsName();
        helper.setGone(R.id.rv_service, !TextUtils.isEmpty(comServeLabels));
        // Labels are split on commas, and a null string becomes an empty list.
        List<String> comServeLabelsList = Arrays.asList(comServeLabels == null ? new String[]{} : comServeLabels.split(","));
        // Only the first three labels are shown, so "a,b,c,d" displays a, b and c.
        List<String> folds = comServeLabelsList.size() > 3 ? comServeLabelsList.subList(0, 3) : comServeLabelsList;

        TagsAdapter tagsAdapter = new TagsAdapter();
        tagsAdapter.setNewData(folds);
        rvService.setAdapter(tagsAdapter);

        // Each bind replaces the adapter-wide click listener, and the handler looks up the tapped
        // item by position rather than capturing this item.
        setOnItemClickListener((adapter1, view1, position) -> {
            if (getData() == null) {
                return;
            }
            String url = (getData().get(position)).getWapDetailsUrl();
            JsBean jsBean = new JsBean();
            jsBean.setAndroidRoute("/dgg/android/SingleWeb");
            jsBean.setIsLogin(String.valueOf(0));
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType(String.valueOf(2));
            androidParamsBean.setUrlstr(url);
            jsBean.setAndroidParams(androidParamsBean);
            // mContext is cast to Activity, so this adapter works only when it was created with an
            // Activity context.
            DggRoute.build((Activity) mContext, jsBean);
        });
    }

    /**
     * Fills a rounded background with each light label's colour string.
     */
    private static class LabelAdapter extends BaseQuickAdapter<RecommendationServiceBean.LightLabelBean, BaseViewHolder> {

        private LabelAdapter(List<RecommendationServiceBean.LightLabelBean> data) {
            super(R.layout.item_label_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendationServiceBean.LightLabelBean item) {
            helper.setText(R.id.labelName, StringUtil.preventNull(item.getName()));
            GradientDrawable shapeDrawable = new GradientDrawable();
            // GradientDrawable takes the corner radius in pixels.
            shapeDrawable.setCornerRadius(5);
            // A missing colour leaves the label unfilled; an invalid colour string still makes
            // Color.parseColor throw IllegalArgumentException.
            if (!TextUtils.isEmpty(item.getColor())) {
                shapeDrawable.setColor(Color.parseColor(item.getColor()));
            }
            helper.getView(R.id.labelName).setBackground(shapeDrawable);
        }
    }

}
