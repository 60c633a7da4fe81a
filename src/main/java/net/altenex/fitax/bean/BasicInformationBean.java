/*
 * Wraps a single BasicUserBean reference, which stays null until setBasicUser stores one.
 */
package net.altenex.fitax.bean;

public class BasicInformationBean {

    private BasicUserBean basicUser;

    public BasicUserBean getBasicUser() {
        return basicUser;
    }

    public void setBasicUser(BasicUserBean basicUser) {
        this.basicUser = basicUser;
    }
}
