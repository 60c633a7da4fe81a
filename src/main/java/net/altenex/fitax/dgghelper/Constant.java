package net.altenex.fitax.dgghelper;

/**
 * Values shared between the WeChat callers and WXEntryActivity.
 */
public class Constant {

    /**
     * What the next WeChat SDK answer is for: "login" (LoginHelper.wxLogin), "binding"
     * (LoginHelper.wxBinding) or "share" (the share dialogs). Set before the request is sent and
     * read by WXEntryActivity when the answer comes back.
     */
    public static String WX_USE_TYPE = "";
}
