package net.altenex.fitax.bean;

/**
 * The current city as handed to a web page: its code and its name.
 */
public class CityBean {

    private final String cityId;
    private final String city;

    /**
     * There are no getters, so both values reach the page through field serialization.
     */
    public CityBean(String cityId, String city) {
        this.cityId = cityId;
        this.city = city;
    }
}
