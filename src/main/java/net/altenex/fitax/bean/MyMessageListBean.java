/*
 * Empty model class with no fields or methods.
 */
package net.altenex.fitax.bean;

public class MyMessageListBean{    //消息model
}
