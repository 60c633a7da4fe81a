package com.altenex.library.data.userinfo;

import java.io.Serializable;

/**
 * A city offered by the city picker, as listed by the home payload: display name and city code
 * (the code goes into the "X-Req-Area" header once chosen).
 */
public class AdCityBean implements Serializable {

    /**
     * The fixed id keeps serialized cities readable while the fields stay compatible. The
     * transient choose flag always reads back false.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String code;
    /**
     * Selection mark of the picker's list; not part of the server's data.
     */
    private transient boolean choose;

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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
