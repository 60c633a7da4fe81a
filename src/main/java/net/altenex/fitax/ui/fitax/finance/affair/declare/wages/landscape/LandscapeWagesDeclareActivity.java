/*
 * Shows a full-screen wage table as three horizontally aligned lists: a header row, a grid of
 * cells and a totals row, all fed by adapters the presenter owns. init first hands the launching
 * intent to the presenter, then builds the adapters through the getters, and only then calls
 * refresh. refresh pushes the data back through updateUi, showContent and adjustUi.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape;

import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;
import net.altenex.fitax.ui.fitax.util.WindowUtil;

public class LandscapeWagesDeclareActivity extends BaseActivity<LandscapeWagesDeclareContract.View, LandscapeWagesDeclareContract.Presenter> implements LandscapeWagesDeclareContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_total)
    RecyclerView recyclerTotal;

    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private GridLayoutManager contentLayoutManager;
    private RecyclerView.ItemDecoration itemDecoration;


    @Override
    public LandscapeWagesDeclareContract.Presenter createPresenter() {
        return new LandscapeWagesDeclarePresenter();
    }

    @Override
    public LandscapeWagesDeclareContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // Android requires window features to be requested before content is added, so these calls
        // must run before the layout returned here is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_landscape_wages_declare;
    }

    @Override
    public void init() {
        getPresenter().init(getIntent());

        recyclerTitle.setLayoutManager(new LinearLayoutManager(fetchContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTitle.setAdapter(getPresenter().getTitleAdapter());
        // Starts with one span; showContent later sets the span count to the header column count
        // so the flat cell list wraps into table rows.
        contentLayoutManager = new GridLayoutManager(fetchContext(), 1);
        recycler.setLayoutManager(contentLayoutManager);
        recycler.setAdapter(getPresenter().getAdapter());
        recyclerTotal.setLayoutManager(new LinearLayoutManager(fetchContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTotal.setAdapter(getPresenter().getTotalAdapter());

        // Must come after the adapters are fetched above, since refresh fills item lists that
        // those getters create.
        getPresenter().refresh();

    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void showContent(int column) {
        // Example: 3 header columns and 2 body rows give 6 cells, shown as 2 rows of 3.
        contentLayoutManager.setSpanCount(column);
    }

    @Override
    public void adjustUi() {
        final int windowHeight = WindowUtil.getWindowSize(this)[1];

        // Shrink the content list so that title, content and total rows fit on screen
        recyclerTitle.post(new Runnable() {
            @Override
            public void run() {
                float y = recyclerTitle.getY();
                int titleRowHeight = recyclerTitle.getHeight();
                int titleRowTop = WindowUtil.getViewLocationInWindow(recyclerTitle)[1];
                // Space below the title row, minus one more title-row height kept for the totals
                // row. Example: window 1920, title top 300, title height 100 gives 1420; a
                // 1600-high list is cut to 1420, while a shorter list is left unchanged.
                int maxListHeight = windowHeight - titleRowTop - titleRowHeight * 2;
                if (recycler.getHeight() > maxListHeight) {
                    recycler.getLayoutParams().height = maxListHeight;
                    recycler.requestLayout();
                }

            }
        });
    }


    @Override
    public void updateUi(WageNewResp data) {

        tvTitle.setText("工资期间 " + data.taxDate);
        tvDate.setText(data.date);
    }
}
