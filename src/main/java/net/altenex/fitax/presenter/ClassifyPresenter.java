/*
 * Feeds the category screen from three sources: the category menu, one advertisement and a paged
 * list of recommended products. The product list is filtered by a city code and category id that
 * setClassifyData stores on the presenter. Paging is driven by ILoadMoreAndRefreshPresenter, which
 * calls loadDate with a page number, and loadDate forwards to getClassify. The menu response is
 * also written to ClassifyDataCache as JSON.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.NetworkCallback;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshPresenter;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.bean.HAdBean;
import net.altenex.fitax.datecache.ClassifyDataCache;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.HomeAdBean;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.view.ClassifyView;

public class ClassifyPresenter extends ILoadMoreAndRefreshPresenter<ClassifyItemBean,ClassifyView>{
	/**
	 * This stays null until the two-argument setClassifyData runs, and a null value is then put
	 * into the request map as it is.
	 */
	private String comCateIdFind;
	private String cityCode;

	public void getCate() {
		ApiHelper.getHomeApi().getCate()
				.compose(Transformer.<BaseData<List<HomeAdBean.CateBean>>>switchSchedulers(new NetworkCallback()
				{
					@Override
					public void onNetWorkFailed(String msg)
					{
						if (getView() == null) {
							return;
						}
						getView().onMenuError(msg);
					}
				}))
				.subscribe(new DggCommonObserver<List<HomeAdBean.CateBean>>() {
					@Override
					protected void onError(String errorMsg) {
						if (getView() == null) {
							return;
						}
						getView().onMenuError(errorMsg);
					}

					@Override
					protected void onSuccess(BaseData<List<HomeAdBean.CateBean>> listBaseData) {
						if (getView() == null) {
							return;
						}
						// The cache is written only when a view is attached, because the null
						// check above returns first. The whole response, wrapper included, is
						// serialized and not just the list.
						ClassifyDataCache.refreshData(GsonUtils.toJson(listBaseData));
						getView().classifyList(listBaseData.getData());
					}

					@Override
					public void onComplete() {
						super.onComplete();
						if (getView() == null) {
							return;
						}
						getView().onComplete();
					}

					@Override
					public void onCallBackFail(BaseData<List<HomeAdBean.CateBean>> data) {

					}
				});
	}

	public void getAD() {
		HashMap<String, String> map = new HashMap<>();
		// Only the location code DGG_CLASSIFY_AD is requested, so the ad list should hold ads for
		// this screen alone.
		map.put("locationCodes", "DGG_CLASSIFY_AD");
		ApiHelper.getHomeApi().getHomeTopAd(map)
				.compose(Transformer.<BaseData<HAdBean>>switchSchedulers())//统一线程管理
				.subscribe(new DggCommonObserver<HAdBean>() {
					@Override
					protected void onError(String errorMsg) {
						if (getView() == null) {
							return;
						}
					}

					@Override
					protected void onSuccess(BaseData<HAdBean> homeAdBeanBaseData) {
						if (getView() == null) {
							return;
						}
						// Takes only the first ad; an empty ad list leaves
						// the banner as it was.
						if (homeAdBeanBaseData.getData().getAdData().isEmpty()) {
							return;
						}
						getView().ad(homeAdBeanBaseData.getData().getAdData().get(0));
					}

					@Override
					public void onCallBackFail(BaseData<HAdBean> data) {

					}
				});
	}

	/**
	 * Sets both filters that getClassify reads, so it must run before the first page is loaded.
	 */
	public void setClassifyData(String comCateIdFind,String cityCode){
		this.comCateIdFind=comCateIdFind;
		this.cityCode=cityCode;
	}
	/**
	 * Changes the city only and keeps whatever category id was set before.
	 */
	public void setClassifyData(String cityCode){
		this.cityCode=cityCode;
	}
	public void getClassify(int page){
		// For example, getClassify(2) with city "A" and category "B" sends cityCode=A,
		// comCateIdFind=B, pageNum=2 and pageSize=PAGE_SIZE.
		HashMap<String,String> map=new HashMap<>();
		map.put("cityCode",cityCode);
		map.put("comCateIdFind",comCateIdFind);
		map.put("pageNum",String.valueOf(page));
		map.put("pageSize",String.valueOf(PAGE_SIZE));
		ApiHelper.getHomeApi().getClassifyRecommendProduct(map)
				.compose(Transformer.switchSchedulers())
				.subscribe(new DggCommonObserver<List<ClassifyItemBean>>() {
					@Override
					protected void onError(String errorMsg) {
						if (getView() == null) {
							return;
						}
						getView().onListBaseDataError(errorMsg);
					}

					@Override
					protected void onSuccess(BaseData<List<ClassifyItemBean>> listBaseData) {
						if (getView() == null) {
							return;
						}
						// The page number captured from the call is handed on with the list to the
						// inherited showData.
						showData(page,listBaseData.getData());
					}

					@Override
					public void onComplete() {
						super.onComplete();
						if (getView() == null) {
							return;
						}
						getView().onComplete();
					}

					@Override
					public void onCallBackFail(BaseData<List<ClassifyItemBean>> data) {
						if (getView() == null) {
							return;
						}
					// This path reads getMsg, while the other presenters' failure callbacks read
					// getMessage. A null response leads to no view call.
					if(data!=null) getView().onError(data.getMsg());
					}

				});
	}

	@Override
	protected void loadDate(int page) {
		getClassify(page);
	}
}
