package com.altenex.wallet.bean;

/**
 * Data of the real-name submission's answer (实名认证); only the answer's code and message are
 * read, never this data.
 */
public class RealNameAuthenticationBean {
}
