package net.altenex.fitax.bean;

/**
 * One city offered by the city picker: the name shown and the code saved when it is chosen.
 */
public class ChooseCityBean {

    private String name;
    /**
     * The code, not the name, is the value saved when this city is chosen.
     */
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
