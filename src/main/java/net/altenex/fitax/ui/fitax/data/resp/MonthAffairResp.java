/*
 * Holds one monthly task entry: identifying strings plus three detail objects for tax payment,
 * tickets and wages. The top-level strings default to empty. The three detail references, and the
 * strings inside the nested classes, start as null, so reading one unchecked can give null. Lists
 * inside the nested classes start empty.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.ArrayList;

public class MonthAffairResp {

    public String companyId = "";
    public String date = "";
    public String name = "";
    public String period = "";
    public String status = "";
    public String takeNum = "";
    public String type = "";

    /**
     * These have no initializer; toString prints any that is unset as "null".
     */
    public PayTaxesVO payTaxesVO;
    public TicketInfoVo ticketInfoVo;
    public WageVO wageVO;
    @Override
    public String toString() {
        return "MonthAffairResp{" +
                "companyId='" + companyId + '\'' +
                ", date='" + date + '\'' +
                ", name='" + name + '\'' +
                ", period='" + period + '\'' +
                ", status='" + status + '\'' +
                ", takeNum='" + takeNum + '\'' +
                ", type='" + type + '\'' +
                ", payTaxesVO=" + payTaxesVO +
                ", ticketInfoVo=" + ticketInfoVo +
                ", wageVO=" + wageVO +
                '}';
    }

    /**
     * month and num are kept but left out of toString, which prints only date, periodValue, status
     * and the three wage parts.
     */
    public static class WageVO {
        public String date;
        public String periodValue;
        public String status;
        public String month;
        public String num;

        public ArrayList<WageData> wageData = new ArrayList<>();
        public WageTableHeader wageTableHeader;
        public WageCount wageCount;
        /**
         * WageData, WageTableHeader and WageCount declare no fields, so they carry no values of
         * their own.
         */
        public static class WageData{

        }

        public  static class WageTableHeader{

        }
        public static class WageCount{

        }


        @Override
        public String toString() {
            return "WageVO{" +
                    "date='" + date + '\'' +
                    ", periodValue='" + periodValue + '\'' +
                    ", status='" + status + '\'' +
                    ", wageCount=" + wageCount +
                    ", wageData=" + wageData +
                    ", wageTableHeader=" + wageTableHeader +
                    '}';
        }
    }

    /**
     * toString prints every field here except num.
     */
    public static class TicketInfoVo {
        public String enterpriseId;
        public String num;
        public String date;
        public String takeNum;
        public String year;
        public  ArrayList<String> ticketImgUrlList = new ArrayList<>();

        @Override
        public String toString() {
            return "TicketInfoVo{" +
                    "date='" + date + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", takeNum='" + takeNum + '\'' +
                    ", ticketImgUrlList=" + ticketImgUrlList +
                    ", year='" + year + '\'' +
                    '}';
        }
    }

    /**
     * All fields here are strings, including status, whereas PayTaxesResp uses an int status;
     * toString omits month and num.
     */
    public static class PayTaxesVO {
        public String date;
        public String month;
        public String num;
        public ArrayList<PayTaxItem>  payTaxItems = new ArrayList<>();
        public String remark;
        public String status;
        public String taxDate;
        public String totalAmount;
        public String totalAmountUpperCase;

        /**
         * A separate class from PayTaxesResp.PayTaxItem even though both hold amount and taxName.
         */
        public static class PayTaxItem {
            public String amount;
            public String taxName;

            @Override
            public String toString() {
                return "PayTaxItem{" +
                        "amount='" + amount + '\'' +
                        ", taxName='" + taxName + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "payTaxesVO{" +
                    "date='" + date + '\'' +
                    ", payTaxItems=" + payTaxItems +
                    ", remark='" + remark + '\'' +
                    ", status='" + status + '\'' +
                    ", taxDate='" + taxDate + '\'' +
                    ", totalAmount='" + totalAmount + '\'' +
                    ", totalAmountUpperCase='" + totalAmountUpperCase + '\'' +
                    '}';
        }
    }
}
