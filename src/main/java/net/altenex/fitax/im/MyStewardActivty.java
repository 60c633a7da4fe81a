/*
 * Activity that inflates the activty_my_steward layout itself and looks views up with
 * findViewById. It sets up a vertical list with MyStewardAdapter and switches the header between
 * transparent and opaque white as the list scrolls. Window setup in fullScreen runs before
 * setContentView, so the layout is drawn under the status bar.
 */
package net.altenex.fitax.im;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.R;
import net.altenex.fitax.im.imadapter.MyStewardAdapter;

public class MyStewardActivty extends AppCompatActivity {
    private RecyclerView rv_my_steward;
    private RelativeLayout rlTitleBg;
    private MyStewardAdapter myStewardAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window flags apply from the first layout pass.
        fullScreen();
        setContentView(R.layout.activty_my_steward);
        rv_my_steward = findViewById(R.id.rv_my_steward);
        myStewardAdapter = new MyStewardAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_steward.setLayoutManager(linearLayoutManager);
        rv_my_steward.setAdapter(myStewardAdapter);
        rlTitleBg = findViewById(R.id.rl_title_bg);
        // The listener does nothing when a view is recycled.
        rv_my_steward.setRecyclerListener(new RecyclerView.RecyclerListener() {

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {

            }

        });
        rv_my_steward.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Once the list is scrolled 120 pixels or more from the top the header is opaque;
                // otherwise it is transparent.
                if (recyclerView.computeVerticalScrollOffset() >= 120) {
                    // No fade: the header switches in one step at the 120 pixel threshold.
                    rlTitleBg.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    // Alpha byte 00 makes this fully transparent white.
                    rlTitleBg.setBackgroundColor(Color.parseColor("#00ffffff"));

                }
            }
        });


    }

    /**
     * 以下代码都是沉浸式状态栏
     */
    private void fullScreen() {
        // Lollipop and later get a transparent status bar with content laid out beneath it; KitKat
        // alone uses the translucent status and navigation flags; earlier versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {//4.4
                Window window = getWindow();
                // The flags are changed on the attributes object and only take effect once
                // setAttributes writes it back.
                WindowManager.LayoutParams attributes = window.getAttributes();
                //透明状态栏
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                //透明导航栏
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
        }

    }

}
