/*
 * Shows one agreement page: loads the Intent's "url" into a WebView, colours the bar and title
 * from the "barColor" and "titleColor" extras, and closes on the back control.
 */
package com.altenex.phonenumberlogin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class DggCTLoginWebActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct_web_view);

        webView = findViewById(R.id.cuc_webview);
        findViewById(R.id.oauth_back_ctc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These defaults equal the login screen's own fallbacks, so a missing extra looks the same
        // as an unconfigured colour.
        int nav = getIntent().getIntExtra("barColor", 0xff01bdd5);
        int titleColor = getIntent().getIntExtra("titleColor", Color.WHITE);
        findViewById(R.id.navigation_bar_ctc).setBackgroundColor(nav);
        ((TextView)findViewById(R.id.oauth_title_ctc)).setTextColor(titleColor);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
