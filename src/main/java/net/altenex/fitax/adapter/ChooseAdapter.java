/*
 * Lists cities as selectable tiles. Highlighting follows only the current city from CityHelper:
 * the tile whose name equals it is bold in app_color on the chosen background, and all others use
 * color_333. A tap resets every item's choose flag, sets the tapped item's flag, refreshes the
 * list and notifies the listener.
 */
package net.altenex.fitax.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.library.data.userinfo.AdCityBean;
import com.altenex.library.data.userinfo.CityHelper;

import java.util.List;

import net.altenex.fitax.R;

public class ChooseAdapter extends BaseQuickAdapter<AdCityBean, BaseViewHolder> {

    /**
     * Optional; taps still update the flags when it is null.
     */
    private OnChooseSelectListener onChooseSelectListener;

    public ChooseAdapter(List<AdCityBean> data) {
        super(R.layout.layout_choose_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdCityBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        String city = CityHelper.getInstance()
                .getCity();
        tvName.setTextColor(mContext.getResources()
                .getColor(!city.equals(item.getName()) ? R.color.color_333 : R.color.app_color));
        tvName.setTypeface(Typeface.defaultFromStyle(city.equals(item.getName()) ? Typeface.BOLD : Typeface.NORMAL));
        helper.setBackgroundRes(R.id.rl_item, city.equals(item.getName()) ? R.drawable.bg_city_choose : R.drawable.bg_city_unchoose);
        helper.setOnClickListener(R.id.rl_item, v -> {
            setAllNoSelect();
            // setAllNoSelect has just cleared the flag, so this toggle always leaves it true.
            item.setChoose(!item.isChoose());
            notifyDataSetChanged();
            if (onChooseSelectListener != null) {
                onChooseSelectListener.onChooseSelect(item);
            }
        });
    }

    /**
     * Clears the choose flag on every item without refreshing the list; the caller refreshes.
     */
    public void setAllNoSelect() {
        for (AdCityBean city : getData()) {
            city.setChoose(false);
        }
    }


    public void setOnChooseSelectListener(OnChooseSelectListener onChooseSelectListener) {
        this.onChooseSelectListener = onChooseSelectListener;
    }

    public interface OnChooseSelectListener {

        void onChooseSelect(AdCityBean adCityBean);
    }
}
