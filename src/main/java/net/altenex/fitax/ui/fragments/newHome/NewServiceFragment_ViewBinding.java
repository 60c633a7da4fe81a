/*
 * Binds thirty views of a NewServiceFragment layout into the fragment's fields and clears them
 * again in unbind. The constructor resolves each field from source by resource id and, except for
 * viewPgv, checks the view's type. A missing id or a view of another class makes the Butterknife
 * helper throw, so the layout and these fields must change together. No click listeners are set,
 * so unbind only has to null the fields.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.BannerTopView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;
import net.altenex.fitax.widgets.pagecard.PageGridView;

public class NewServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private NewServiceFragment target;

  public NewServiceFragment_ViewBinding(NewServiceFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first failing lookup stops binding, leaving earlier fields
    // set and later ones untouched.
    target.serveRecyclerview = Utils.findRequiredViewAsType(source, R.id.serve_recyclerview, "field 'serveRecyclerview'", RecyclerView.class);
    target.adviserRecycle = Utils.findRequiredViewAsType(source, R.id.adviser_recycle, "field 'adviserRecycle'", RecyclerView.class);
    // Both demand and etPhoneNumber are bound as EditText, so the layout must use EditText or a
    // subclass for these ids.
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", EditText.class);
    target.recommendService = Utils.findRequiredViewAsType(source, R.id.recommend_service, "field 'recommendService'", LinearLayout.class);
    target.discountActivity = Utils.findRequiredViewAsType(source, R.id.discount_activity, "field 'discountActivity'", LinearLayout.class);
    target.vpGridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vpGridView'", PageGridView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvTradeLettersOne = Utils.findRequiredViewAsType(source, R.id.rv_trade_letters_one, "field 'rvTradeLettersOne'", RecyclerView.class);
    target.rvServiceActivityTop = Utils.findRequiredViewAsType(source, R.id.rv_service_activity_top, "field 'rvServiceActivityTop'", RecyclerView.class);
    target.rvServiceActivityBottom = Utils.findRequiredViewAsType(source, R.id.rv_service_activity_bottom, "field 'rvServiceActivityBottom'", RecyclerView.class);
    // Three MarqueeView fields are bound: mv, mvHotNews and mvWindow.
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MarqueeView.class);
    target.mvHotNews = Utils.findRequiredViewAsType(source, R.id.mv_hot_news, "field 'mvHotNews'", MarqueeView.class);
    target.llTradeLetters = Utils.findRequiredViewAsType(source, R.id.ll_trade_letters, "field 'llTradeLetters'", LinearLayout.class);
    target.tvServiceActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_activity_title, "field 'tvServiceActivityTitle'", TextView.class);
    target.gvBottom = Utils.findRequiredViewAsType(source, R.id.gv_bottom, "field 'gvBottom'", GalleryView.class);
    target.rvBusinessSchool = Utils.findRequiredViewAsType(source, R.id.rv_business_school, "field 'rvBusinessSchool'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Bound without a type, so any View with this id is accepted.
    target.viewPgv = Utils.findRequiredView(source, R.id.view_pgv, "field 'viewPgv'");
    target.llHotNews = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'llHotNews'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.tvBusinessSchool = Utils.findRequiredViewAsType(source, R.id.tv_business_school, "field 'tvBusinessSchool'", TextView.class);
    target.llBusinessSchool = Utils.findRequiredViewAsType(source, R.id.ll_business_school, "field 'llBusinessSchool'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // The field name differs from the id: smart_layout binds to dggSmartRefreshLayout.
    target.dggSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'dggSmartRefreshLayout'", DggSmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerTopView.class);
    // The id nv maps to nestedScrollView, as in the case fragment's binding.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nestedScrollView'", NestedScrollView.class);
    target.llTitleSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llTitleSearch'", LinearLayout.class);
    target.mvWindow = Utils.findRequiredViewAsType(source, R.id.mv_window, "field 'mvWindow'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    NewServiceFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial unbind cannot be repeated.
    this.target = null;

    // Each of the thirty fields set in the constructor is nulled here, so the fragment drops its
    // view references after unbind.
    target.serveRecyclerview = null;
    target.adviserRecycle = null;
    target.demand = null;
    target.recommendService = null;
    target.discountActivity = null;
    target.vpGridView = null;
    target.rvHot = null;
    target.rvTradeLettersOne = null;
    target.rvServiceActivityTop = null;
    target.rvServiceActivityBottom = null;
    target.mv = null;
    target.mvHotNews = null;
    target.llTradeLetters = null;
    target.tvServiceActivityTitle = null;
    target.gvBottom = null;
    target.rvBusinessSchool = null;
    target.tvRecommend = null;
    target.tvMore = null;
    target.viewPgv = null;
    target.llHotNews = null;
    target.llHot = null;
    target.tvBusinessSchool = null;
    target.llBusinessSchool = null;
    target.etPhoneNumber = null;
    target.llService = null;
    target.dggSmartRefreshLayout = null;
    target.banner = null;
    target.nestedScrollView = null;
    target.llTitleSearch = null;
    target.mvWindow = null;
  }
}
