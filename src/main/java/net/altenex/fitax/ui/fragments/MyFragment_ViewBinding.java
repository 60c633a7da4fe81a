/*
 * Connects a MyFragment to the views of a layout that is already inflated. The constructor looks
 * up each id under source, casts it to the widget type given and stores it in the fragment's
 * field, then attaches debounced click listeners that forward to the fragment's handler methods.
 * Six clickable views are also kept in this object's own fields so that unbind can later detach
 * their listeners. Use each instance once: construct it after the layout exists and call unbind
 * once when the views go away, since a second call throws.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.banner.GalleryView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null and treats that null as its
   * "already unbound" marker.
   */
  private MyFragment target;

  /**
   * Held only so that unbind can remove the click listener. The next five fields follow the same
   * pattern, one for each clickable view.
   */
  private View accountBookDesView;

  private View tvAccountingBookArrowView;

  private View companyChangeView;

  private View rlAccountingVoucherView;

  /**
   * Unlike the first four clickable views, this one and the next have no matching field on the
   * fragment, so the reference here is the only one kept.
   */
  private View rlUnloginView;

  private View imgFitaxExperView;

  /**
   * source must contain every id below. Each lookup is required: a missing id makes ButterKnife
   * throw IllegalStateException with the quoted description, and a view of the wrong class fails
   * the cast the same way. Fields are filled in order, so a failure partway through leaves the
   * earlier fields set and the later ones unset.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_home_avater, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.rl_action = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rl_action'", RelativeLayout.class);
    // For a view that both fills a field and gets a click handler, the view is found once and then
    // cast separately. The same instance therefore serves as the field, the saved reference and
    // the listener's host.
    View view = Utils.findRequiredView(source, R.id.account_book_des, "field 'accountBookDes' and method 'onAccountBookDesClicked'");
    target.accountBookDes = Utils.castView(view, R.id.account_book_des, "field 'accountBookDes'", TextView.class);
    accountBookDesView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a fast double tap calls the handler once. The anonymous
    // class captures the constructor's target parameter, not this.target, so nulling the field in
    // unbind does not stop it. Only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountBookDesClicked();
      }
    });
    target.myRoot = Utils.findRequiredViewAsType(source, R.id.myRoot, "field 'myRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accounting_book_arrow, "field 'tvAccountingBookArrow' and method 'onTvAccountingBookArrowClicked'");
    target.tvAccountingBookArrow = Utils.castView(view, R.id.tv_accounting_book_arrow, "field 'tvAccountingBookArrow'", TextView.class);
    tvAccountingBookArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAccountingBookArrowClicked();
      }
    });
    target.accountingBookArrow = Utils.findRequiredViewAsType(source, R.id.accounting_book_arrow, "field 'accountingBookArrow'", ImageView.class);
    target.rlAccountingBook = Utils.findRequiredViewAsType(source, R.id.rl_accounting_book, "field 'rlAccountingBook'", RelativeLayout.class);
    // The view is cast to RelativeLayout, so whatever the layout places under rv_account_books
    // must be a RelativeLayout or a subclass, even though the neighbouring rv fields are
    // RecyclerView.
    target.rvAccountBooks = Utils.findRequiredViewAsType(source, R.id.rv_account_books, "field 'rvAccountBooks'", RelativeLayout.class);
    target.rvNoAccountingBook = Utils.findRequiredViewAsType(source, R.id.rv_no_accounting_book, "field 'rvNoAccountingBook'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.company_change, "field 'companyChange' and method 'onCompanyChangeClicked'");
    target.companyChange = Utils.castView(view, R.id.company_change, "field 'companyChange'", TextView.class);
    companyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyChangeClicked();
      }
    });
    target.zhangpu = Utils.findRequiredViewAsType(source, R.id.zhangpu, "field 'zhangpu'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", GalleryView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.rlOrderTitle = Utils.findRequiredViewAsType(source, R.id.rl_order_title, "field 'rlOrderTitle'", RelativeLayout.class);
    // loginedView, unLoginedView, statusBarView and counselorNewMessage are stored as plain View
    // with no cast, so any widget type is accepted for these ids.
    target.loginedView = Utils.findRequiredView(source, R.id.logined_view, "field 'loginedView'");
    target.unLoginedView = Utils.findRequiredView(source, R.id.unlogined_view, "field 'unLoginedView'");
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DggSmartRefreshLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The field name and the handler differ here: clicks on the voucher row call
    // onAccountingBookClicked.
    view = Utils.findRequiredView(source, R.id.rl_accounting_voucher, "field 'rlAccountingVoucher' and method 'onAccountingBookClicked'");
    target.rlAccountingVoucher = Utils.castView(view, R.id.rl_accounting_voucher, "field 'rlAccountingVoucher'", RelativeLayout.class);
    rlAccountingVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountingBookClicked();
      }
    });
    target.tvAccountCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_account_company_name, "field 'tvAccountCompanyName'", TextView.class);
    target.tvAccountCompanyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_account_company_period, "field 'tvAccountCompanyPeriod'", TextView.class);
    target.tvAccountVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_code, "field 'tvAccountVoucherCode'", TextView.class);
    target.tvAccountVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_num, "field 'tvAccountVoucherNum'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivCounselor = Utils.findRequiredViewAsType(source, R.id.iv_counselor, "field 'ivCounselor'", ImageView.class);
    target.counselorNewMessage = Utils.findRequiredView(source, R.id.counselorNew, "field 'counselorNewMessage'");
    target.ivScanHead = Utils.findRequiredViewAsType(source, R.id.iv_scan_head, "field 'ivScanHead'", ImageView.class);
    target.mayLikeRecycle = Utils.findRequiredViewAsType(source, R.id.mayLikeRecycle, "field 'mayLikeRecycle'", RecyclerView.class);
    target.loginBgScan = Utils.findRequiredViewAsType(source, R.id.loginBgScan, "field 'loginBgScan'", ImageView.class);
    target.advertisingLeftImage = Utils.findRequiredViewAsType(source, R.id.advertisingLeftImage, "field 'advertisingLeftImage'", ImageView.class);
    target.advertisingRightImage = Utils.findRequiredViewAsType(source, R.id.advertisingRightImage, "field 'advertisingRightImage'", ImageView.class);
    target.imageRoots = Utils.findRequiredViewAsType(source, R.id.imageRoots, "field 'imageRoots'", LinearLayout.class);
    target.promotionRevenueRoot = Utils.findRequiredViewAsType(source, R.id.promotionRevenueRoot, "field 'promotionRevenueRoot'", RelativeLayout.class);
    target.referCustomers = Utils.findRequiredViewAsType(source, R.id.referCustomers, "field 'referCustomers'", TextView.class);
    target.shareRecords = Utils.findRequiredViewAsType(source, R.id.shareRecords, "field 'shareRecords'", TextView.class);
    target.validOrder = Utils.findRequiredViewAsType(source, R.id.validOrder, "field 'validOrder'", TextView.class);
    target.incomeAmount = Utils.findRequiredViewAsType(source, R.id.incomeAmount, "field 'incomeAmount'", TextView.class);
    target.myAssetsRecycle = Utils.findRequiredViewAsType(source, R.id.myAssetsRecycle, "field 'myAssetsRecycle'", RecyclerView.class);
    target.promotionRevenueOPenTxt = Utils.findRequiredViewAsType(source, R.id.promotionRevenueOPenTxt, "field 'promotionRevenueOPenTxt'", TextView.class);
    target.rvPlannersTools = Utils.findRequiredViewAsType(source, R.id.rv_planners_tools, "field 'rvPlannersTools'", RecyclerView.class);
    target.rlPlannersTools = Utils.findRequiredViewAsType(source, R.id.rl_planners_tools, "field 'rlPlannersTools'", RelativeLayout.class);
    // rl_unlogin gets only a listener and no fragment field. Its handler receives the clicked view
    // p0 through the onViewClicked(View) overload.
    view = Utils.findRequiredView(source, R.id.rl_unlogin, "method 'onViewClicked'");
    rlUnloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener calls the no-argument onViewClicked overload, so the fragment has to declare
    // both overloads for this code to compile.
    view = Utils.findRequiredView(source, R.id.img_fitax_exper, "method 'onViewClicked'");
    imgFitaxExperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Reverses everything the constructor set. target is read into a local and the field is nulled
   * before any other work, so a repeated call finds null and throws IllegalStateException instead
   * of touching the fragment again.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be garbage-collected while the fragment
    // instance lives on. Fragment code that runs after this must expect these fields to be null.
    target.ivSetting = null;
    target.ivAvater = null;
    target.tvName = null;
    target.rl_order = null;
    target.rl_action = null;
    target.accountBookDes = null;
    target.myRoot = null;
    target.tvAccountingBookArrow = null;
    target.accountingBookArrow = null;
    target.rlAccountingBook = null;
    target.rvAccountBooks = null;
    target.rvNoAccountingBook = null;
    target.companyChange = null;
    target.zhangpu = null;
    target.rvOrder = null;
    target.rvAction = null;
    target.mAppBarLayout = null;
    target.banner = null;
    target.iv_vip = null;
    target.rlOrderTitle = null;
    target.loginedView = null;
    target.unLoginedView = null;
    target.tvCouponNum = null;
    target.tvCoupon = null;
    target.refreshLayout = null;
    target.statusBarView = null;
    target.rlAccountingVoucher = null;
    target.tvAccountCompanyName = null;
    target.tvAccountCompanyPeriod = null;
    target.tvAccountVoucherCode = null;
    target.tvAccountVoucherNum = null;
    target.ivMonth = null;
    target.ivBg = null;
    target.rlTop = null;
    target.ivCounselor = null;
    target.counselorNewMessage = null;
    target.ivScanHead = null;
    target.mayLikeRecycle = null;
    target.loginBgScan = null;
    target.advertisingLeftImage = null;
    target.advertisingRightImage = null;
    target.imageRoots = null;
    target.promotionRevenueRoot = null;
    target.referCustomers = null;
    target.shareRecords = null;
    target.validOrder = null;
    target.incomeAmount = null;
    target.myAssetsRecycle = null;
    target.promotionRevenueOPenTxt = null;
    target.rvPlannersTools = null;
    target.rlPlannersTools = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment. Without this step, a view that outlives the binding would keep the fragment
    // reachable and still forward clicks to it. The six fields are used without null checks, since
    // the constructor either sets all of them or throws.
    accountBookDesView.setOnClickListener(null);
    accountBookDesView = null;
    tvAccountingBookArrowView.setOnClickListener(null);
    tvAccountingBookArrowView = null;
    companyChangeView.setOnClickListener(null);
    companyChangeView = null;
    rlAccountingVoucherView.setOnClickListener(null);
    rlAccountingVoucherView = null;
    rlUnloginView.setOnClickListener(null);
    rlUnloginView = null;
    imgFitaxExperView.setOnClickListener(null);
    imgFitaxExperView = null;
  }
}
