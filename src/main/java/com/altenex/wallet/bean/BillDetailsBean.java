package com.altenex.wallet.bean;

/**
 * Details of one bill (查询账单详情), handed to the bill details view as a whole; no field of it is
 * read by the code.
 */
public class BillDetailsBean {
}
