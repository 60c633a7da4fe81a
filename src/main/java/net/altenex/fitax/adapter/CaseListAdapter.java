/*
 * Binds case summaries to rows showing a cover, view count, name, type text, duration and a
 * horizontal row of tag labels, and forwards row taps to the adapter's item click listener. Tags
 * come from one comma-separated string and get a new HomeCaseMessageAdapter and layout manager on
 * every bind.
 */
package net.altenex.fitax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.CaseBean;
import net.altenex.fitax.uitls.DggImageLoader;

public class CaseListAdapter extends BaseQuickAdapter<CaseBean, BaseViewHolder> {


    /**
     * Views of the last bound row only; each convert reassigns all of them before use.
     */
    private ImageView img;
    private RecyclerView label_rc;
    private TextView title_text;
    private TextView text_tv;
    private TextView time_tv;
    private TextView num_person;

    public CaseListAdapter(List<CaseBean> data) {
        super(R.layout.adapter_home_case_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {
        img = helper.getView(R.id.img);
        label_rc = helper.getView(R.id.label_rc);
        title_text = helper.getView(R.id.title_text);
        text_tv = helper.getView(R.id.text_tv);
        time_tv = helper.getView(R.id.time_tv);
        num_person = helper.getView(R.id.num_person);

        num_person.setText(item.getHeatNumber() + "人看过");
        title_text.setText(item.getCaseName());
        text_tv.setText(item.getTypeCodeText() + "/" + item.getTypeText());
        time_tv.setText("办理时长: " + item.getDuration() + "天");

        // The cover field is a path appended to a fixed file host; the image is loaded at 80 by 80
        // with rounded corners and img_default_80 passed as the default.
        String url = "https://files.example/oss/" + item.getCover();
        DggImageLoader.getInstance()
                .loadRoundedCornersImage(mContext, url, img, R.mipmap.img_default_80, 1f, 80, 80);
        helper.getConvertView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOnItemClickListener().onItemClick(CaseListAdapter.this, v, helper.getPosition());
                    }
                });
        // Tags are comma separated. A blank first entry means there are no tags, and the label
        // list is cleared.
        try {
            // Any exception here, such as one from a null tag string, is swallowed and leaves the
            // label list as an earlier bind of this row left it.
            String tagData = item.getTagData();
            String[] split = tagData.split(",");
            // For example "" or " ,tax" clears the list because the first entry is blank, while
            // "tax,audit" makes two labels; entries after the first are not checked.
            if (split.length > 0 && split[0].trim()
                    .length() == 0) {
                label_rc.setAdapter(null);
                return;
            }
            List<String> stringList = Arrays.asList(split);
            HomeCaseMessageAdapter homeCaseMessageAdapter = new HomeCaseMessageAdapter(label_rc.getContext(), stringList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(label_rc.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            label_rc.setLayoutManager(linearLayoutManager);
            label_rc.setAdapter(homeCaseMessageAdapter);
        } catch (Exception e) {

        }

    }
}
