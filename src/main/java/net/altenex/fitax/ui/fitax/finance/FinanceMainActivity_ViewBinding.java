/*
 * Wires FinanceMainActivity's layout to its fields and click handlers with Butter Knife. The
 * constructor looks up each view under a root view, which is the window's decor view by default.
 * It assigns the typed views to the activity's fields and attaches debouncing click listeners that
 * call the activity's handler methods. Views that carry a listener are also kept in this object's
 * own fields. unbind() reverses all of this once: it nulls the activity's view fields, removes
 * every listener it attached and drops its own references. It must follow the constructor and may
 * be called at most once.
 */
package net.altenex.fitax.ui.fitax.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

public class FinanceMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also acts as the bound flag: unbind() nulls it and
   * refuses to run when it is already null.
   */
  private FinanceMainActivity target;

  /**
   * This field and the nine below keep each view that received a click listener, because unbind()
   * needs those same instances to detach the listeners. For views bound only for clicks, such as
   * the retract and right-hand title buttons, the activity has no field, so these fields are the
   * only reference.
   */
  private View tvTitleView;

  private View cardWarningView;

  private View rlAccountingVoucherView;

  private View ivRetractView;

  private View tvRightView;

  private View llFinancialConditionView;

  private View btnBillAllView;

  private View llTaxConditionView;

  private View cardMonthAffairView;

  private View titleBackBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs; otherwise every required lookup fails.
   */
  public FinanceMainActivity_ViewBinding(FinanceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws IllegalStateException when the id is absent from source, and
   * names the field or method from its description string. The typed variants also fail when the
   * view is not of the expected class. A layout change that removes or retypes any of these ids
   * therefore breaks construction.
   */
  public FinanceMainActivity_ViewBinding(final FinanceMainActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For a view that is both a field and a click target, the lookup and the cast are split so the
    // same untyped View can be kept for listener removal in unbind().
    View view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind() clears the listener. DebouncingOnClickListener suppresses rapid repeated clicks, so
    // a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // Kept as a plain View, so no type check is made for it.
    target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    view = Utils.findRequiredView(source, R.id.card_warning, "field 'cardWarning' and method 'taxpayerWarning'");
    target.cardWarning = Utils.castView(view, R.id.card_warning, "field 'cardWarning'", CardView.class);
    cardWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taxpayerWarning();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_finance_data, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_accounting_voucher, "field 'rlAccountingVoucher' and method 'rlAccountingVoucherClick'");
    target.rlAccountingVoucher = Utils.castView(view, R.id.rl_accounting_voucher, "field 'rlAccountingVoucher'", RelativeLayout.class);
    rlAccountingVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAccountingVoucherClick();
      }
    });
    target.tvFinanceStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_finance_status_content, "field 'tvFinanceStatusContent'", TextView.class);
    target.ivFinanceStatus = Utils.findRequiredViewAsType(source, R.id.iv_finance_status, "field 'ivFinanceStatus'", ImageView.class);
    target.tvTaxStatus = Utils.findRequiredViewAsType(source, R.id.tv_tax_status_content, "field 'tvTaxStatus'", TextView.class);
    target.ivTaxStatus = Utils.findRequiredViewAsType(source, R.id.iv_tax_status, "field 'ivTaxStatus'", ImageView.class);
    target.tvRemainingInvoices = Utils.findRequiredViewAsType(source, R.id.tv_remaining_invoices, "field 'tvRemainingInvoices'", TextView.class);
    target.tvMonthAffair = Utils.findRequiredViewAsType(source, R.id.tv_month_affair, "field 'tvMonthAffair'", TextView.class);
    target.tvMonthAffairNum = Utils.findRequiredViewAsType(source, R.id.tv_month_affair_num, "field 'tvMonthAffairNum'", TextView.class);
    target.tvNoAffair = Utils.findRequiredViewAsType(source, R.id.tv_no_affair, "field 'tvNoAffair'", TextView.class);
    target.tvTaxDeclarationConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_tax_declaration_confirmation, "field 'tvTaxDeclarationConfirmation'", TextView.class);
    target.tvWageDeclarationConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_wage_declaration_confirmation, "field 'tvWageDeclarationConfirmation'", TextView.class);
    target.tvAccountCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_account_company_name, "field 'tvAccountCompanyName'", TextView.class);
    target.tvAccountCompanyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_account_company_period, "field 'tvAccountCompanyPeriod'", TextView.class);
    target.tvAccountVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_code, "field 'tvAccountVoucherCode'", TextView.class);
    target.tvAccountVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_num, "field 'tvAccountVoucherNum'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DggSmartRefreshLayout.class);
    // From here on, views are looked up only to attach handlers. Even so, a missing id still fails
    // construction, although nothing else uses the view.
    view = Utils.findRequiredView(source, R.id.iv_retract, "method 'collapseAppbar'");
    ivRetractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseAppbar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_financial_condition, "method 'onFinancialConditionClick'");
    llFinancialConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinancialConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_all, "method 'onBillAllClick'");
    btnBillAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tax_condition, "method 'onTaxConditionClick'");
    llTaxConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_month_affair, "method 'monthAffair'");
    cardMonthAffairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthAffair();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onBack'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity's view fields can still
    // be nulled below. A second call finds null and throws.
    FinanceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so activity code that touches these
    // views after unbind() gets a NullPointerException. This list must stay in step with the
    // assignments in the constructor.
    target.coordinatorLayout = null;
    target.appBar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.viewGradient = null;
    target.cardWarning = null;
    target.recycler = null;
    target.rlAccountingVoucher = null;
    target.tvFinanceStatusContent = null;
    target.ivFinanceStatus = null;
    target.tvTaxStatus = null;
    target.ivTaxStatus = null;
    target.tvRemainingInvoices = null;
    target.tvMonthAffair = null;
    target.tvMonthAffairNum = null;
    target.tvNoAffair = null;
    target.tvTaxDeclarationConfirmation = null;
    target.tvWageDeclarationConfirmation = null;
    target.tvAccountCompanyName = null;
    target.tvAccountCompanyPeriod = null;
    target.tvAccountVoucherCode = null;
    target.tvAccountVoucherNum = null;
    target.ivMonth = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view to the captured activity. This relies
    // on the constructor having set all ten view fields, which it does whenever it completes.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    cardWarningView.setOnClickListener(null);
    cardWarningView = null;
    rlAccountingVoucherView.setOnClickListener(null);
    rlAccountingVoucherView = null;
    ivRetractView.setOnClickListener(null);
    ivRetractView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llFinancialConditionView.setOnClickListener(null);
    llFinancialConditionView = null;
    btnBillAllView.setOnClickListener(null);
    btnBillAllView = null;
    llTaxConditionView.setOnClickListener(null);
    llTaxConditionView = null;
    cardMonthAffairView.setOnClickListener(null);
    cardMonthAffairView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
