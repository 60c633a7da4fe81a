/*
 * Holds a bill's number, type and voucher image URL list; each starts empty rather than null.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.ArrayList;

public class BillResp {
   public String number = "";
   public String type = "";
   public ArrayList<String> voucherImgUrlList = new ArrayList<>();

    @Override
    public String toString() {
        return "BillResp{" +
                "number='" + number + '\'' +
                ", type='" + type + '\'' +
                ", voucherImgUrlList=" + voucherImgUrlList +
                '}';
    }
}
