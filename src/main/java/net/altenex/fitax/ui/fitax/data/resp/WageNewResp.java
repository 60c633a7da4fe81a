/*
 * Holds a wage table in a generic form. header and count are lists of key/value pairs, and body is
 * a list of string maps, one per row. Status starts at -1.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class WageNewResp implements Serializable {
    public ArrayList<Header> header = new ArrayList<>();
    public ArrayList<Header> count = new ArrayList<>();
    public ArrayList<Map<String, String>> body = new ArrayList<>();

    public String remark;
    public String taxDate;
    /**
     * Starting at -1 lets a status that was never set be told apart from a real status of 0.
     */
    public int status = -1;
    public String date;


    /**
     * Prints the three lists and status only; remark, taxDate and date are left out.
     */
    @Override
    public String toString() {
        return "WageNewResp{" +
                "header=" + header +
                ", count=" + count +
                ", body=" + body +
                ", status='" + status + '\'' +
                '}';
    }

    public static class Header implements Serializable {
        public String key;
        public String value;

        @Override
        public String toString() {
            return "Header{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

}
