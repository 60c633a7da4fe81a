package com.altenex.wallet.bean;

/**
 * One city of the city list (获取城市列表) asked for by a region code; the list is handed to the
 * add-card view as a whole, no field of it is read by the code.
 */
public class CityBean {
}
