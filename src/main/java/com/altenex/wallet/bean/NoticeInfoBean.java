package com.altenex.wallet.bean;

/**
 * One notice of the wallet's message list (查询消息列表); the list goes to the wallet home view as
 * a whole, no field of it is read by the code.
 */
public class NoticeInfoBean {
}
