/*
 * Drop-down popup that lists MyIconModel items in a vertical list under a target view. Callers
 * chain setPopData, a listener setter and setPopOutAble, then call build. build inflates the
 * layout, sizes the container from the item count, attaches the adapter, shows the popup and dims
 * the host activity until dismissal.
 */
package net.altenex.fitax.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.DggMenuAdapter;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.widgets.pagecard.MyIconModel;

public class ChooseMenuPop extends PopupWindow {
  private DggMenuAdapter adapter;
  private List<MyIconModel> models = new ArrayList<>();
  private OnItemClickListener listener;
  private boolean isOutsideTouchable = true;

  /**
   * Appends rather than replaces, so repeated calls accumulate items; null or empty input leaves
   * the list unchanged.
   */
  public ChooseMenuPop setPopData(List<MyIconModel> models) {
    if (models == null || models.isEmpty()) {
      return this;
    }
    this.models.addAll(models);
    return this;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Same effect as setOnItemClickListener but returns this for chaining. Either setter has to be
   * called before build, which reads listener once when it wires the adapter.
   */
  public ChooseMenuPop setSelectListener(OnItemClickListener listener) {
    this.listener = listener;
    return this;
  }

  private void popOutShadow(final Activity activity){
    //设置屏幕透明度
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    // Dims the whole activity window to 70% opacity while the popup is shown; the dismiss listener
    // restores full opacity and clears focusability.
    lp.alpha = 0.7f;
    activity.getWindow().setAttributes(lp);
    setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        //设置屏幕透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        setFocusable(false);
        activity.getWindow().setAttributes(lp);
      }
    });
  }

  public ChooseMenuPop setPopOutAble(boolean isOutsideTouchable){
    this.isOutsideTouchable=isOutsideTouchable;
    return this;
  }

  public void build(final Activity context, View targetView) {
    View mPopupView = LayoutInflater.from(context).inflate(R.layout.layout_dgg_pop, null);
    setContentView(mPopupView);
    RecyclerView recyclerView = mPopupView.findViewById(R.id.recycler_view);
    LinearLayout linearLayout = mPopupView.findViewById(R.id.ll_pop);
    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
    layoutParams.width = DensityUtil.dip2px(context, 127.5f);
    int heightDp;
    // Four or more items are capped at 220dp, fewer items get 44dp each, and both cases add 10dp.
    // For example, 3 items give 132+10=142dp, 6 items give 230dp, and an empty list gives 10dp.
    if (models.size() >= 4) {
      heightDp = 220;
    } else {
      heightDp = models.size() * 44;
    }
    heightDp = heightDp + 10;
    layoutParams.height = DensityUtil.dip2px(context, heightDp);
    linearLayout.setLayoutParams(layoutParams);
    // The popup wraps its content, so the container's fixed 127.5dp width and computed height
    // decide its size.
    this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
    this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(linearLayoutManager);
    adapter = new DggMenuAdapter(models);
    if (listener != null) {
      adapter.setOnItemClickListener(new DggMenuAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
          // Passes the popup itself so the handler can dismiss it.
          listener.onItemClick(position, ChooseMenuPop.this);
        }
      });
    }
    recyclerView.setAdapter(adapter);
    showAsDropDown(targetView);
    popOutShadow(context);
    setFocusable(true);
    // Outside touches are enabled by default; calling setPopOutAble(false) before build turns them
    // off.
    setOutsideTouchable(isOutsideTouchable);
  }

  public interface OnItemClickListener {
    void onItemClick(int position, ChooseMenuPop pop);
  }
}
