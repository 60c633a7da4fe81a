package net.altenex.fitax.ui.fitax.base;

/**
 * The fitax login: the tokens the interceptors send and the user's profile. Filled by Gson from
 * the token answer and stored by User as JSON (fastjson), so every field has a getter and a
 * setter.
 */
public class Login {

    private String id;
    private String userId;
    /**
     * Sent as the "accessToken" header, and only while addToken is set.
     */
    private String token;
    /**
     * Sent as the "sessionId" header whenever it is not empty.
     */
    private String dggToken;
    private String nickname;
    private String originPhoneNumber;
    /**
     * Whether requests carry the access token; the server says so in its answer, and a Login made
     * locally leaves it off.
     */
    private boolean addToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDggToken() {
        return dggToken;
    }

    public void setDggToken(String dggToken) {
        this.dggToken = dggToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOriginPhoneNumber() {
        return originPhoneNumber;
    }

    public void setOriginPhoneNumber(String originPhoneNumber) {
        this.originPhoneNumber = originPhoneNumber;
    }

    /**
     * Gson fills fields by name and fastjson uses this getter and setter pair, whose property name
     * is "addToken". Renaming either side changes the stored key, and a saved login would then
     * lose the flag.
     */
    public boolean isAddToken() {
        return addToken;
    }

    public void setAddToken(boolean addToken) {
        this.addToken = addToken;
    }
}
