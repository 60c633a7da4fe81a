/*
 * Receives one login outcome: success with tokens, error, other login, or cancel.
 */
package com.altenex.phonenumberlogin;

public interface DggPhoneNumberLoginCallback {

    void success(String token, String accessCode);

    void error(LoginErrorStatus status, String msg);

    void otherLogin();

    void cancel();

}
