/*
 * Binds TaxDeclareActivity's eleven view fields to their layout ids and hooks three clickable
 * views to its handlers: tv_confirm to confirm, ib_back to onBack and tv_feedback to feedback.
 * Each lookup fails at construction if the id is missing or the view has the wrong type. The
 * clicked views are held here so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.tax;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;

public class TaxDeclareActivity_ViewBinding implements Unbinder {
  private TaxDeclareActivity target;

  private View confirmView;

  private View ibBackView;

  private View feedbackView;

  public TaxDeclareActivity_ViewBinding(TaxDeclareActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaxDeclareActivity_ViewBinding(final TaxDeclareActivity target, View source) {
    this.target = target;

    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_toolbar, "field 'tvTitle'", TextView.class);
    // title_back_btn is bound only as a field; clicks for onBack come from the separate ib_back
    // view bound below.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'ibBack'", ImageButton.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalCapital = Utils.findRequiredViewAsType(source, R.id.tv_total_capital, "field 'tvTotalCapital'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    // tv_confirm is looked up once and serves both as the tvConfirm field and as the confirm click
    // target.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBack'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    TaxDeclareActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.tvTitle = null;
    target.ibBack = null;
    target.appbar = null;
    target.recycler = null;
    target.scrollView = null;
    target.tvTitleSub = null;
    target.tvRemark = null;
    target.tvTotal = null;
    target.tvTotalCapital = null;
    target.tvConfirm = null;

    // Listeners are removed so the views no longer refer back to the activity through these
    // handlers.
    confirmView.setOnClickListener(null);
    confirmView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
