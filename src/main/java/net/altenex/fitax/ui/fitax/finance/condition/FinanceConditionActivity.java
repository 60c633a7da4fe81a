/*
 * Shows a screen with a tab strip, a ViewPager of one fragment per tab, and a horizontal card list
 * filled by the presenter, with the selected page and the card in view kept in step. init first
 * reads the intent in initTabAndPager, because the starting position and the FinanceResp it stores
 * feed the list setup and the presenter. A pager page change scrolls the list to that card. When a
 * list scroll comes to rest, the pager switches to the first fully visible card, or the list snaps
 * to card 0 or 1. A heart image loops across the mask width until the activity is destroyed.
 */
package net.altenex.fitax.ui.fitax.finance.condition;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.adapter.TabFragmentPagerAdapter;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.finance.condition.finance.FinanceConditionFragment;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;
import net.altenex.fitax.widgets.tablayout.SlidingTabLayout;

public class FinanceConditionActivity extends BaseActivity<FinanceConditionContract.View, FinanceConditionContract.Presenter> implements FinanceConditionContract.View {

    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.view_holder)
    View viewHolder;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.iv_heart_anim)
    ImageView ivHeart;
    @BindView(R.id.iv_mask)
    ImageView ivMask;

    /**
     * One fragment per tab, in the same order as tabName, so a fragment's index is also its page
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabName;
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Page shown first (taken from the intent's "type" extra) and updated on each page selection.
     */
    private int pagerSelectedPos;

    private ObjectAnimator animator;

    /**
     * Sum of horizontal dx since the current drag began; the sign gives the drag direction.
     */
    private int scrollX;
    /**
     * Snap distance in pixels, set from 76dp in init.
     */
    private int scrollThreshold;
    private FinanceResp financeResp;

    @Override
    public FinanceConditionContract.Presenter createPresenter() {
        return new FinanceConditionPresenter(this);
    }

    @Override
    public FinanceConditionContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_condition;
    }

    @Override
    public void init() {
        // Must run first, since it sets financeResp and pagerSelectedPos, which are read further
        // down in this method.
        initTabAndPager();
        // For example, at a density of 2, 76dp becomes 152 px.
        scrollThreshold = ScreenSizeUtil.Dp2Px(fetchContext(), 76f);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    // Only the first card gets a 12dp right offset, which spaces it from the
                    // second card.
                    outRect.right = ScreenSizeUtil.Dp2Px(FinanceConditionActivity.this, 12);
                }
            }
        });
        // getAdapter creates the presenter's item list, which getPresenter().init below relies on.
        recyclerView.setAdapter(getPresenter().getAdapter());
        recyclerView.smoothScrollToPosition(pagerSelectedPos);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starts a fresh distance count for each drag, so the snap decision uses only
                    // this gesture.
                    scrollX = 0;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisiblePos = manager.findFirstCompletelyVisibleItemPosition();
                    // No card is fully visible. With a 152 px threshold, scrollX 100 snaps to card
                    // 0 and 200 to card 1. A short backward drag of -50 gives card 1, and a long
                    // one of -200 gives card 0.
                    if (firstVisiblePos <= RecyclerView.NO_POSITION) {
                        // With a single laid-out child, the list always returns to card 0.
                        if (recyclerView.getLayoutManager().getChildCount() == 1) {
                            recyclerView.smoothScrollToPosition(0);
                            return;
                        }
                        // 按拖动方向和距离决定吸附到哪一项
                        if (scrollX <= scrollThreshold && (scrollX >= 0 || -scrollX >= scrollThreshold))
                            recyclerView.smoothScrollToPosition(0);
                        else
                            recyclerView.smoothScrollToPosition(1);
                    } else {
                        // A fully visible card drives the pager, and the check skips setting the
                        // page it already shows.
                        if (pager.getCurrentItem() != firstVisiblePos)
                            pager.setCurrentItem(firstVisiblePos);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled also fires during the smooth snap scrolls, so scrollX keeps growing
                // until the next drag resets it.
                scrollX += dx;
                Log.e("recycler", "dx:" + dx + ", scrollX:" + scrollX);
            }
        });
        // Deferred until after layout, so ivMask.getWidth() in startHeartbeatAnim is no longer 0.
        ivMask.post(new Runnable() {
            @Override
            public void run() {
                startHeartbeatAnim();
            }
        });
        // Fills the list with the finance and tax cards. A null financeResp is accepted and gives
        // default scores.
        getPresenter().init(financeResp);
    }

    /**
     * Slides the heart across the mask width, repeating forever (INFINITE) every 2s after a
     * 1s delay. Any running animator is cancelled first so two never run at once.
     */
    private void startHeartbeatAnim() {
        if (animator != null)
            animator.cancel();
        // The width is read once, so the slide distance stays fixed even if the mask is resized
        // later.
        int width = ivMask.getWidth();
        animator = ObjectAnimator.ofFloat(ivHeart, "translationX", 0, width);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2000);
        animator.setStartDelay(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Clearing the field lets a later startHeartbeatAnim build a new animator, and calling this
     * twice does nothing extra.
     */
    public void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void initTabAndPager() {
        // May be null if the extra is missing; each fragment and the presenter then receive null.
        financeResp = (FinanceResp) getIntent().getSerializableExtra("financeResp");
        // Defaults to the first tab; a value outside the tab range is passed straight to the pager
        // and tab strip.
        int type = getIntent().getIntExtra("type", 0);
        tabName = getResources().getStringArray(R.array.finance_condition_monitor_tab_name);
        for (int i = 0; i < tabName.length; i++) {
            FinanceConditionFragment fragment = new FinanceConditionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("financeResp", financeResp);
            // Each fragment gets the same response but its own index as "type", which tells the
            // pages apart.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerSelectedPos = type;
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabName);
        pager.setAdapter(pagerAdapter);
        // Keeps every tab's fragment alive, so switching tabs never rebuilds a page.
        pager.setOffscreenPageLimit(tabName.length);
        pager.setCurrentItem(pagerSelectedPos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerSelectedPos = position;
                // The other half of the two-way sync: a page change, by swipe or tab tap, brings
                // the matching card into view.
                recyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Bound after the pager has its adapter, so the strip can read the titles from it.
        tabLayout.setViewPager(pager);
        tabLayout.setCurrentTab(pagerSelectedPos);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.black_313131));
    }

    private void initUiAboutScrollview() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getY includes any translation, while getTop is the layout position alone.
                float y = llBody.getY();
                int top = llBody.getTop();
                Log.e("scroll", "y:" + y + ", top:" + top + ", scrollY:" + scrollY + ", oldScrollY:" + oldScrollY);
                // Once scrolling reaches the body's top, the holder area is removed and stays
                // gone; nothing here shows it again.
                if (y <= scrollY) {
                    viewHolder.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit with a slide to the bottom and no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.exit_to_bottom);
    }

    @OnClick(R.id.view_holder)
    public void closeActivity() {
        // Tapping the holder area leaves the screen the same way as the back key, exit animation
        // included.
        onBackPressed();
    }

    public void setPagerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        layoutParams.height = height;
        // Setting the height on the params alone has no effect until a new layout pass runs.
        pager.requestLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating animator so it does not keep running after the screen is
        // gone.
        cancelAnim();
    }
}
