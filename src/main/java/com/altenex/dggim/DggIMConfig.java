/*
 * Holds the settings passed to DggIM.init: the gateway app key, the runtime environment, and the
 * sysCode and secret used for signing. Getters and setters do no checks; only runtimeEnv's setter
 * is marked @NonNull.
 */
package com.altenex.dggim;

import androidx.annotation.NonNull;

public class DggIMConfig {

    private String appKey; //网关 APP KEY
    private RuntimeEnvEnum runtimeEnv; //网关环境
    private String sysCode;  //sysCode
    private String secret;   //签名 secret

    public String getAppKey() {
        return appKey;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public RuntimeEnvEnum getRuntimeEnv() {
        return runtimeEnv;
    }
    public void setRuntimeEnv(@NonNull RuntimeEnvEnum runtimeEnv) {
        this.runtimeEnv = runtimeEnv;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
