/*
 * Holds an assets entry: summary values and level/name as strings, plus a list of AssetsItems.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.ArrayList;

public class AssetsResp {

    /**
     * Strings start empty and the list starts empty, so unset values read as empty rather than
     * null.
     */
    public String allYearValue ="";
    public String currentMonthValue = "";
    public String endValue = "";
    public String initValue = "";
    public ArrayList<AssetsItems> items = new ArrayList<>();
    public String level = "";
    public String name = "";

    /**
     * AssetsItems declares no fields, so each element carries no data of its own.
     */
    public static class AssetsItems {


    }

    @Override
    public String toString() {
        return "AssetsResp{" +
                "allYearValue='" + allYearValue + '\'' +
                ", currentMonthValue='" + currentMonthValue + '\'' +
                ", endValue='" + endValue + '\'' +
                ", initValue='" + initValue + '\'' +
                ", items=" + items +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
