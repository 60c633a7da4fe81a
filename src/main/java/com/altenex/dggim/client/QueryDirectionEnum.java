/*
 * Selects one of two orderings for a query, as labelled on each constant.
 */
package com.altenex.dggim.client;

public enum  QueryDirectionEnum {

    //新到旧
    QUERY_OLD,
    //旧到新
    QUERY_NEW
}
