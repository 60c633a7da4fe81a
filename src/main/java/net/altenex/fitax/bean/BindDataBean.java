package net.altenex.fitax.bean;

/**
 * Request body that binds a third-party account to the logged-in user: the account channel (e.g.
 * AUTH_WECHAT_APP), whether to register automatically ("YES"/"NO") and the channel's data. Same
 * keys as the login request of that channel.
 */
public class BindDataBean {

    private final String accountChannel;
    /**
     * Sent as the string "YES" or "NO", not as a boolean.
     */
    private final String autoRegister;
    private final DataBean data;

    /**
     * The data is stored as given; the channel decides what its credential holds.
     */
    public BindDataBean(String accountChannel, String autoRegister, DataBean data) {
        this.accountChannel = accountChannel;
        this.autoRegister = autoRegister;
        this.data = data;
    }

    /**
     * The channel's credential; for WeChat the id the app got from WeChat.
     */
    public static class DataBean {

        /**
         * The credential for WeChat: the id the app got from WeChat.
         */
        private final String code;

        public DataBean(String code) {
            this.code = code;
        }
    }
}
