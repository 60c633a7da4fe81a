package com.altenex.dggim.net.base;

import java.util.List;

/**
 * One page of a list answer of the IM server.
 *
 * @param <T> item type
 */
public class PageListData<T> {

    /**
     * null when the answer carried no list.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
