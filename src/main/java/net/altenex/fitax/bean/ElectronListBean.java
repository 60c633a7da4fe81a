/*
 * Wraps a list of ElectronicBean that starts as an empty ArrayList, so getList is non-null unless
 * setList receives null.
 */
package net.altenex.fitax.bean;

import java.util.ArrayList;
import java.util.List;

public class ElectronListBean {

    private List<ElectronicBean> list = new ArrayList<>();

    public List<ElectronicBean> getList() {
        return list;
    }

    public void setList(List<ElectronicBean> list) {
        this.list = list;
    }
}
