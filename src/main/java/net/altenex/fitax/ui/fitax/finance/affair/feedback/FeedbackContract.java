/*
 * The feedback view needs only BaseView; its presenter takes the intent in init and sends the
 * message text through confirm.
 */
package net.altenex.fitax.ui.fitax.finance.affair.feedback;

import android.content.Intent;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

interface FeedbackContract {


    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init(Intent intent);

        public abstract void confirm(String content);
    }
}
