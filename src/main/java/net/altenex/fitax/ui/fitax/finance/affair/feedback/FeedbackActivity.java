/*
 * Collects a feedback message and sends it through the presenter when confirm is tapped. The text
 * box rejects insertions containing characters outside an allowed set and caps input at 500
 * characters. The confirm button is enabled only while text is present. The account card shows the
 * enterprise details from the User singleton, and the call dialog is created on first use and then
 * reused.
 */
package net.altenex.fitax.ui.fitax.finance.affair.feedback;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.dialog.CallDialog;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.util.GlideUtil;

public class FeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackContract.Presenter> implements FeedbackContract.View {


    @BindView(R.id.tv_middle_toolbar)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.icon)
    ImageView ivIcon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CallDialog callDialog;

    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        tvTitle.setText(getResources().getString(R.string.error_commit));
        // setClipToOutline exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setClipToOutline(false);
        }
        // Filters run in array order: the character filter can reject an insertion before the
        // length filter trims it to fit 500.
        et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(500)});

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Checks the length before the change; because the length filter holds the text at
                // 500, any further typing at the cap triggers the warning.
                if (et.getText().toString().length() >= 500) {
                    showToast("不能超过500字");
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (et.getText().toString().length() >= 500) {
                    showToast("不能超过500字");
                }
                // Button color and enabled state follow emptiness, so this button can never
                // confirm an empty message.
                if (et.getText().toString().length() > 0) {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.blue_008BED));
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.blue_67baf4));
                    tvConfirm.setEnabled(false);
                }
            }
        });

        // Passes the intent on so the presenter can read the feedback type before any confirm.
        getPresenter().init(getIntent());

        initAccount();

    }

    private void initAccount() {
        UserEnterprise userEnterprise = User.getInstance().getUserEnterprise();
        if (userEnterprise == null) {
            // INVISIBLE keeps the card's space in the layout, unlike GONE.
            cardView.setVisibility(View.INVISIBLE);
        } else {
            GlideUtil.getInstance().loadImage(this, userEnterprise.accountHeadUrl,ivIcon,R.mipmap.image_profile,R.mipmap.image_profile);
            tvName.setText(userEnterprise.accountName);
            tvPhone.setText(userEnterprise.accountPhoneNumber);

        }

    }


    @OnClick(R.id.title_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_call)
    public void onClick() {
        // Created once and reused on later taps.
        if (callDialog == null) {

            callDialog = new CallDialog(fetchContext());
        }
        callDialog.show();

    }

    /**
     * 确认按钮
     */

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Sends the text as typed, untrimmed.
        getPresenter().confirm(et.getText().toString());
    }


    InputFilter inputFilter = new InputFilter() {
        // A negated character class: it matches any character that is not among the listed
        // letters, digits, CJK ideograph range and punctuation.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // The whole source is scanned, so one disallowed character rejects the entire
            // insertion. Returning empty drops the insertion and shows a toast, while null keeps
            // the input unchanged. Example: pasting text with one disallowed symbol inserts
            // nothing.
            if (!matcher.find()) {
                return null;
            } else {
                DggToastUtils.showShort("非法字符！");
                return "";
            }
        }
    };


}
