/*
 * Location message body with no fields; its toJson returns null.
 */
package com.altenex.dggim.msg;

/**
 * 位置消息
 */

public class LocationMessage  implements  IMsgContent{
    @Override
    public String toJson() {
        return null;
    }
}
