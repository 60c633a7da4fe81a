/*
 * Carries one connectivity state; the constructor always overwrites the CONNECTIVITY default, even
 * with null.
 */
package net.altenex.fitax.bean;

public class NetWorkMessage {
    public enum NetWortkSatus{
        CONNECTIVITY,DISABLED
    }


    NetWortkSatus satus = NetWortkSatus.CONNECTIVITY;

    public NetWortkSatus getSatus() {
        return satus;
    }

    public NetWorkMessage(NetWortkSatus satus) {
        this.satus = satus;
    }
}
