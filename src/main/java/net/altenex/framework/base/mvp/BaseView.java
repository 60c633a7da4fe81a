package net.altenex.framework.base.mvp;

import android.content.Context;

/**
 * Description : View base
 */
public interface BaseView {
   /**
    * Presenters obtain their context through this; MVP activities return themselves.
    */
   Context getContext();
}
