/*
 * Holds the selected city name, the city code and a list of AdCityBean entries in one process-wide
 * instance, starting with the Chengdu defaults from DggConstant.
 */
package com.altenex.library.data.userinfo;

import java.util.ArrayList;
import java.util.List;

public class CityHelper {
    private String city = DggConstant.CITY_CHENGDU;
    private String cityCode = DggConstant.CITY_CHENGDU_CODE;
    private List<AdCityBean>  cityList=new ArrayList<>();

    public List<AdCityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AdCityBean> cityList) {
        // A null argument is ignored. Otherwise the held list is cleared and refilled, so
        // getCityList keeps returning the same list object, and later changes to the argument list
        // do not reach it.
        if(cityList!=null&&cityList.size()>=0) {
            this.cityList.clear();
            this.cityList.addAll(cityList);
        }
    }

    public static CityHelper getCityHelper() {
        return cityHelper;
    }

    /**
     * Replaces the shared instance that getInstance returns; passing null makes the next
     * getInstance call build a fresh one.
     */
    public static void setCityHelper(CityHelper cityHelper) {
        CityHelper.cityHelper = cityHelper;
    }

    private CityHelper(){}

    private static CityHelper cityHelper=null;
    public static  CityHelper getInstance(){
        if(cityHelper==null){
            synchronized (CityHelper.class){
                if(cityHelper==null){
                    cityHelper=new CityHelper();
                }
            }
        }
        return cityHelper;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
