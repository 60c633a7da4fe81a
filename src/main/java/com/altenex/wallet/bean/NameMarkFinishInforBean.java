package com.altenex.wallet.bean;

/**
 * The wallet owner's real-name record (获取实名认证信息); the forgotten-password page shows the
 * name as a hint.
 */
public class NameMarkFinishInforBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
