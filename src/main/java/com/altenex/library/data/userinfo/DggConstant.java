/*
 * Default city name and city code that CityHelper starts with.
 */
package com.altenex.library.data.userinfo;

public class DggConstant {
    public final static String CITY_CHENGDU = "成都";
    public final static String CITY_CHENGDU_CODE = "COMPANY_CD";
}
