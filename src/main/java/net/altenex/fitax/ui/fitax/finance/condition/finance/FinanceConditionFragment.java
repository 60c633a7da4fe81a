package net.altenex.fitax.ui.fitax.finance.condition.finance;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseFragment;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.finance.condition.FinanceConditionActivity;

/**
 * One tab of the finance condition pager; after layout it reports its own height so the host pager
 * can size itself.
 */
public class FinanceConditionFragment extends BaseFragment<FinanceConditionContract.View,FinanceConditionContract.Presenter> implements FinanceConditionContract.View{
   @BindView(R.id.recycler_expert)
   RecyclerView recyclerExpert;
   @BindView(R.id.recycler_score_details)
   RecyclerView recyclerScoreDetails;
   @BindView(R.id.root)
   LinearLayout root;
   private LoadingHelper loadingHelper;
   private LoadingHelper expertLoadingHelper;

   @Override
   public FinanceConditionContract.Presenter createPresenter() {
      return new FinanceConditionPresenter();
   }

   @Override
   public FinanceConditionContract.View createView() {
      return this;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_finance_condition_monitor;
   }

   @Override
   public void init() {
      // Each list gets its own helper so the score-details empty state and the expert empty state
      // can show independently.
      loadingHelper =LoadingHelper.with(recyclerScoreDetails);
      expertLoadingHelper =LoadingHelper.with(recyclerExpert);
      // Posted before the adapters are set, so the height is read on a later layout pass, once the
      // score details have content; the expert list reports again when its data arrives.
      requestHostPagerLayout();
      recyclerScoreDetails.setLayoutManager(new LinearLayoutManager(fetchContext()));
      // The adapters must be fetched before presenter init, because init writes into the item
      // lists these getters create.
      recyclerScoreDetails.setAdapter(getPresenter().getScoreDetailsAdapter());

      recyclerExpert.setLayoutManager(new LinearLayoutManager(fetchContext()));
      recyclerExpert.setAdapter(getPresenter().getExpertAdapter());
      // Expert results arrive later from the network, so the height is reported again when they do.
      // RecyclerView tells its observers in reverse order, so this one runs before the list's own
      // and asks for the layout first; the posted read then runs after that layout pass.
      recyclerExpert.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
         @Override
         public void onChanged() {
            recyclerExpert.requestLayout();
            requestHostPagerLayout();
         }

         @Override
         public void onItemRangeInserted(int positionStart, int itemCount) {
            recyclerExpert.requestLayout();
            requestHostPagerLayout();
         }
      });

      // Runs last: init clears and fills the score items and calls back showEmpty, which needs the
      // loading helpers above.
      getPresenter().init(getArguments());
   }

   /**
    * Casts the host to FinanceConditionActivity, so this fragment only works inside that activity.
    */
   private void requestHostPagerLayout(){
      root.post(new Runnable() {
         @Override
         public void run() {
            ((FinanceConditionActivity)getActivity()).setPagerHeight(root.getHeight());
         }
      });
   }

   @Override
   public void showEmpty() {
      loadingHelper.showEmpty("暂无评分详情",R.mipmap.image_no_comment);
   }

   @Override
   public void showExpertEmpty() {
      // The expert section shows an empty state with no message text.
      expertLoadingHelper.showEmpty("");
   }
}
