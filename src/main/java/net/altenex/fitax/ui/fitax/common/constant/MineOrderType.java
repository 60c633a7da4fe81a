package net.altenex.fitax.ui.fitax.common.constant;

/**
 * 我的页面的订单type
 */

public class MineOrderType {
	/**
	 * 待 支 付
	 */
	public final static int MINE_ORDER_WAITING_PAY = 0;

	/**
	 * 服 务 中
	 */
	public final static int MINE_ORDER_ON_SERVICE = 1;


	/**
	 * 即 将 失 效
	 */
	public final static int MINE_ORDER_WILL_INVALID = 2;

	/**
	 * 已 过 期
	 */
	public final static int MINE_ORDER_EXPIRED = 3;


	/**
	 * 售 后
	 */
	public final static int MINE_ORDER_AFTER_SALE = 4;
}
