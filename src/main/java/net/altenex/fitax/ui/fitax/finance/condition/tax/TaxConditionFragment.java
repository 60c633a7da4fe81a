/*
 * Shows the shared condition layout without a presenter or view, since both factory methods return
 * null. Once the layout is measured, it passes its root height to the hosting
 * FinanceConditionActivity so the activity can size its pager.
 */
package net.altenex.fitax.ui.fitax.finance.condition.tax;

import android.widget.LinearLayout;

import butterknife.BindView;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.finance.condition.FinanceConditionActivity;

public class TaxConditionFragment extends BaseFragment {
   @BindView(R.id.root)
   LinearLayout root;

   @Override
   public BasePresenter createPresenter() {
      return null;
   }

   @Override
   public BaseView createView() {
      return null;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_finance_condition_monitor;
   }

   @Override
   public void init() {
      // Posted so the height is read after a layout pass; read directly in init the root would not
      // be measured yet. The host must be a FinanceConditionActivity, or the cast throws.
      root.post(new Runnable() {
         @Override
         public void run() {
            ((FinanceConditionActivity)getActivity()).setPagerHeight(root.getHeight());
         }
      });
   }
}
