package net.altenex.fitax.ui.fitax.common.constant;

/**
 * 我的页面的功能type
 */

public class MineFunctionType {

    /**
     * 企业信息
     */
    public final static int MINE_FUNCTION_ENTERPRISE_INFORMATION = 0;

	/**
	 * 我 的 收 藏
	 */
	public final static int MINE_FUNCTION_COLLECTION = 1;

	/**
	 * 优 惠 券
	 */
	public final static int MINE_FUNCTION_GIFT_VOUCHER = 2;

	/**
	 * 意 见 反 馈
	 */
	public final static int MINE_FUNCTION_FEEDBACK = 3;

	/**
	 * 常 见 问 题
	 */
	public final static int MINE_FUNCTION_COMMON_PROBLEM = 4;

	/**
	 * 关 于 我 们
	 */
	public final static int MINE_FUNCTION_ABOUT = 5;


	/**
	 * 邀 请 好 友
	 */
	public final static int MINE_FUNCTION_INVITE_FRIENDS = 6;
}
