/*
 * Declares the picture screen's view and presenter: the view is told of success, and the presenter
 * must supply the PagerAdapter for its pager.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.picture;

import androidx.viewpager.widget.PagerAdapter;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

public interface DesPictureContract {

    interface view extends BaseView {

        void onSuccess();

    }

    abstract class presenter extends BasePresenter<view> {

        /**
         * 获得适配器
         */
        public abstract PagerAdapter getAdapter();
    }


}
