/*
 * Shows a configurable one-tap phone-number login screen. start() puts a DggLoginConfig, the phone
 * number and a business id into the Intent, and onCreate reads them back, binds the views and
 * wires the three buttons. When a config arrived, onCreate also runs initViews, which restyles
 * each view and falls back to built-in colours and texts wherever a value is 0 or empty. initViews
 * then calls initPrivacy to build the tappable agreement sentence, and each link in it opens
 * DggCTLoginWebActivity. The login, back and other-login handlers all go through the
 * DggPhoneNumberLogin instance for the same businessId.
 */
package com.altenex.phonenumberlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class DggCTLoginActivity extends AppCompatActivity {
    private LinearLayout contentLL, navBarLL;
    private ImageView backIv, logoIv;
    private TextView numberTv, brandTv, ctServiceTV, loginBtn,titleTv, otherLogin;
    private CheckBox agreeCb;
    /**
     * Set once in onCreate from the Intent and may be null; in that case initViews and initPrivacy
     * never run and the layout keeps its own look.
     */
    private DggLoginConfig config;
    /**
     * The carrier's own agreement label and page, which initPrivacy always puts first in the
     * sentence, before any configured clauses.
     */
    private String ctText = "《天翼账号服务协议与隐私政策》";
    private String ctUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true";
    /**
     * Overwritten in onCreate by the "businessId" extra and passed to
     * DggPhoneNumberLogin.getInstance by every button handler.
     */
    private String businessId = "";

    /**
     * Resources.getIdentifier returns 0 when the app's package has no drawable by this name, which
     * is why every caller accepts only results above 0.
     */
    private static int getDrawableResByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private SpannableStringBuilder getNormalBuilder(String s) {
        // Grey 0xff999999 is used unless the config sets a non-zero protocol colour; 0 means
        // unset, so a fully transparent colour cannot be chosen.
        int color = 0xff999999;
        if (config.getProtocolTextColor() != 0) {
            color = config.getProtocolTextColor();
        }

        SpannableStringBuilder normal = new SpannableStringBuilder(s);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // EXCLUSIVE_EXCLUSIVE stops the colour from growing over text appended later, so each
        // piece of the sentence keeps only its own colour.
        normal.setSpan(span, 0, s.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return normal;
    }

    /**
     * Returns the text with two spans over its whole length: a ClickableSpan that opens url in
     * DggCTLoginWebActivity, and a colour span.
     */
    private SpannableStringBuilder getPrivacy(String text, final String url, int color) {
        SpannableStringBuilder privacyUser = new SpannableStringBuilder(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline from the clause.
                ds.setUnderlineText(false);
                ds.setColor(Color.WHITE);
            }

            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(url) || url.length() > 0) {
                    //点击了 隐私
                    Intent intent = new Intent(DggCTLoginActivity.this, DggCTLoginWebActivity.class);
                    intent.putExtra("url", url);

                    // The web page's bar and title get the same defaults as this screen's
                    // navigation bar and title, or the config's colours when they are non-zero, so
                    // the two screens match.
                    int navColor = 0xff01bdd5;
                    int titleColor = Color.WHITE;
                    if (config != null) {
                        if (config.getNavColor() != 0) {
                            navColor = config.getNavColor();
                        }
                        if (config.getTitleColor() != 0) {
                            titleColor = config.getTitleColor();
                        }
                    }
                    intent.putExtra("barColor", navColor);
                    intent.putExtra("titleColor", titleColor);
                    startActivity(intent);
                }
            }
        };
        privacyUser.setSpan(span, 0, text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyUser.setSpan(new ForegroundColorSpan(color), 0, text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacyUser;
    }

    /**
     * Builds the sentence as pre-text, carrier agreement, up to two extra clauses each preceded by
     * 、, then end-text. For example, with only text1 set and no pre-text or end-text it reads
     * 登录即同意《天翼账号服务协议与隐私政策》、text1并授权登录.
     */
    private void initPrivacy() {
        int automaticColor = 0xff01bdd5;
        if(config.getClauseTextColor()!=0){
            automaticColor = config.getClauseTextColor();
        }

        String text1 = config.getClauseText1();
        String url1 = config.getClauseUrl1();
        String text2 = config.getClauseText2();
        String url2 = config.getClauseUrl2();
        String preText = TextUtils.isEmpty(config.getClausePreText()) ? "登录即同意" : config.getClausePreText();
        SpannableStringBuilder normal = getNormalBuilder(preText);
        SpannableStringBuilder privacyUser = getPrivacy(ctText, ctUrl, automaticColor);
        normal.append(privacyUser);

        // Each extra clause is checked on its own, so text2 is appended even when text1 is empty.
        if (!TextUtils.isEmpty(text1) && text1.length() > 0) {
            SpannableStringBuilder separator = getNormalBuilder("、");
            normal.append(separator);
            privacyUser = getPrivacy(text1, url1, automaticColor);
            normal.append(privacyUser);
        }

        if (!TextUtils.isEmpty(text2) && text2.length() > 0) {
            SpannableStringBuilder separator = getNormalBuilder("、");
            normal.append(separator);
            privacyUser = getPrivacy(text2, url2, automaticColor);
            normal.append(privacyUser);
        }
        String endText = TextUtils.isEmpty(config.getClauseEndText()) ? "并授权登录" : config.getClauseEndText();
        SpannableStringBuilder normalEnd = getNormalBuilder(endText);
        normal.append(normalEnd);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the clauses
        // would not respond. The transparent highlight hides the tap background on a link.
        ctServiceTV.setHighlightColor(getResources().getColor(android.R.color.transparent));
        ctServiceTV.setText(normal);
        ctServiceTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Applies the config view by view; colours of 0, sizes and resource ids not above 0, and empty
     * strings keep the built-in defaults or the layout's own look.
     */
    private void initViews() {
        // A name that does not resolve to a drawable leaves the layout's background unchanged.
        if (!TextUtils.isEmpty(config.getBackgroundRes())) {
            int drawableRes = getDrawableResByName(this, config.getBackgroundRes());
            if (drawableRes > 0) {
                contentLL.setBackground(ContextCompat.getDrawable(this, drawableRes));
            }
        }
        navBarLL.setBackgroundColor(config.getNavColor() != 0 ? config.getNavColor() : 0xff01bdd5);
        titleTv.setText(TextUtils.isEmpty(config.getTitleText())? "登录示例应用":config.getTitleText());
        titleTv.setTextColor(config.getTitleColor() != 0 ? config.getTitleColor() : Color.WHITE);
        // -1 means no icon was named; only a resolved id (above 0) replaces the layout's back
        // icon.
        int drawBack = -1;
        if (!TextUtils.isEmpty(config.getBackIcon())) {
            drawBack = getDrawableResByName(this, config.getBackIcon());
        }
        if (drawBack > 0) {
            backIv.setImageDrawable(ContextCompat.getDrawable(this, drawBack));
        }
        int drawableRes = -1;
        if (!TextUtils.isEmpty(config.getLogoPathName())) {
            drawableRes = getDrawableResByName(this, config.getLogoPathName());
        }
        if (drawableRes <= 0) {
            // The built-in carrier logo replaces the logo when no logo name was configured or the
            // name does not resolve to a drawable.
            drawableRes = R.drawable.mobile_login_ctc_logo;
        }
        if (drawableRes != -1) {
            logoIv.setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
        }
        // INVISIBLE keeps the logo's space, so hiding it does not shift the views below.
        if (config.isHiddenLogo()) {
            logoIv.setVisibility(View.INVISIBLE);
        } else {
            logoIv.setVisibility(View.VISIBLE);
        }
        numberTv.setTextColor(config.getNumberTextColor() != 0 ? config.getNumberTextColor() : Color.BLACK);
        brandTv.setTextColor(config.getBrandTextColor() != 0 ? config.getBrandTextColor() : 0xff999999);
        float density = getResources().getDisplayMetrics().density;
        // Converts 45dp and 400dp to pixels, rounding to nearest; at density 2.0 the default
        // button is 800 × 90 px. Configured sizes are applied as pixel values as given.
        int defaultHeight = (int) (45.0f * density + 0.5f);
        int defaultWidth = (int) (400.0f * density + 0.5f);

        // The cast requires the button's parent in layout_ct_login to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams loginParams = (LinearLayout.LayoutParams) loginBtn.getLayoutParams();
        loginParams.width = config.getLoginBtnWidth() > 0 ? config.getLoginBtnWidth() : defaultWidth;
        loginParams.height = config.getLoginBtnHeight() > 0 ? config.getLoginBtnHeight() : defaultHeight;
        loginBtn.setLayoutParams(loginParams);

        loginBtn.setTextColor(config.getLoginTextColor() != 0 ? config.getLoginTextColor() : Color.WHITE);
        loginBtn.setText(TextUtils.isEmpty(config.getLoginText())? "本机号码登录":config.getLoginText());
        int loginBg = -1;
        if(!TextUtils.isEmpty(config.getLoginBackground())){
            loginBg = getDrawableResByName(this, config.getLoginBackground());
        }
        if (loginBg > 0) {
            loginBtn.setBackground(ContextCompat.getDrawable(this, loginBg));
        }

        otherLogin.setText(TextUtils.isEmpty(config.getOtherLoginText())?"其它方式登录": config.getOtherLoginText());
        otherLogin.setTextColor(config.getOtherLoginTextColor() != 0 ? config.getOtherLoginTextColor() : 0xff01bdd5);
        // Hiding also disables the view and makes it unclickable, and showing restores both flags,
        // so the view's state always follows the config.
        if (config.isHiddenOtherLogin()) {
            otherLogin.setVisibility(View.INVISIBLE);
            otherLogin.setClickable(false);
            otherLogin.setEnabled(false);
        } else {
            otherLogin.setVisibility(View.VISIBLE);
            otherLogin.setEnabled(true);
            otherLogin.setClickable(true);
        }

        // The agreement text is built only on this path, that is, only when a config was supplied.
        // The checkbox starts as configured, and the login handler refuses until it is checked.
        initPrivacy();
        agreeCb.setChecked(config.isCheckedDefault());
    }

    /**
     * The config travels as a Serializable extra; onCreate reads it back under the same three
     * keys: "config", "phone" and "businessId".
     */
    public static void start(Activity oldActiviy, String businessId, DggLoginConfig config, String number) {
        Intent intent = new Intent(oldActiviy, DggCTLoginActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("phone", number);
        intent.putExtra("businessId", businessId);
        oldActiviy.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ct_login);

        contentLL = findViewById(R.id.oauth_content_ctc);
        navBarLL = findViewById(R.id.navigation_bar_ctc);
        logoIv = findViewById(R.id.oauth_logo_ctc);
        brandTv = findViewById(R.id.brand_ctc);
        backIv = findViewById(R.id.oauth_back_ctc);

        titleTv = findViewById(R.id.oauth_title_ctc);
        loginBtn = findViewById(R.id.oauth_login_ctc);
        numberTv = findViewById(R.id.oauth_mobile_et_ctc);
        otherLogin = findViewById(R.id.other_login_ctc);
        agreeCb = findViewById(R.id.is_agree_ctc);
        ctServiceTV = findViewById(R.id.service_and_privacy_ctc);
        String number = getIntent().getStringExtra("phone");
        numberTv.setText(number);
        // Null when the caller did not supply the extra; the check at the end of onCreate skips
        // styling in that case.
        config = (DggLoginConfig) getIntent().getSerializableExtra("config");

        businessId = getIntent().getStringExtra("businessId");

        // Login proceeds only with the agreement box checked; otherwise a toast asks the user to
        // read the agreement first and the screen stays open.
        findViewById(R.id.oauth_login_ctc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCb.isChecked()) {
                    DggPhoneNumberLogin phoneNumberLogin = DggPhoneNumberLogin.getInstance(DggCTLoginActivity.this,businessId);
                    phoneNumberLogin.doOnePass(DggCTLoginActivity.this, true);
                } else {
                    Toast.makeText(DggCTLoginActivity.this, "请先阅读用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Back reports cancellation through callCancel before closing the screen.
        findViewById(R.id.oauth_back_ctc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DggPhoneNumberLogin phoneNumberLogin = DggPhoneNumberLogin.getInstance(DggCTLoginActivity.this,businessId);
                phoneNumberLogin.callCancel();

                finish();

            }
        });
        // Other login hands off through callOtherLogin and then closes this screen.
        findViewById(R.id.other_login_ctc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DggPhoneNumberLogin phoneNumberLogin = DggPhoneNumberLogin.getInstance(DggCTLoginActivity.this,businessId);
                phoneNumberLogin.callOtherLogin();

                finish();
            }
        });

        // Styling runs last, after all views are bound, so initViews can use every field.
        if (config != null) {
            initViews();
        }
    }
}
