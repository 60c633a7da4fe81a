package com.altenex.phonenumberlogin;

public interface DggPhoneNumberLoginCallback {

    /**
     * The first argument receives the token from callSuccess, despite its name.
     */
    void success(String vendor, String accessCode);

    void error(LoginErrorStatus status, String msg);

    void otherLogin();

    void cancel();

}
