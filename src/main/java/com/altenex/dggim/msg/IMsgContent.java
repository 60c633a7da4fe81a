/*
 * Contract for message bodies that serialize themselves to JSON text.
 */
package com.altenex.dggim.msg;

/**
 * 消息结构体
 */

public interface IMsgContent {

    String toJson();
}
