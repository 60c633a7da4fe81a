/*
 * Action strings for broadcasts about the user's enterprise and the collect state.
 */
package net.altenex.fitax.ui.fitax.common.constant;

public class FitaxAction {
    public static final String BROADCAST_USER_ENTERPRISE = "UserEnterprise";
    public static final String BROADCAST_COLLECT_STATE = "collect";
}
