package com.altenex.wallet.view;

import net.altenex.framework.base.mvp.BaseView;

/**
 * <p>
 * <p>
 * MVP模式中间基础View 等所有view均可继承此View
 */
public interface AuthView extends BaseView{

}
