/*
 * Holds a wage summary reply for one period: company-wide totals kept as strings, plus a list of
 * per-row WageItem entries kept as numbers. Both classes implement Serializable, so the whole
 * object, list included, can be passed in an Intent extra or a Bundle. Each class has a toString
 * that prints every field for logging, and the classes hold no other logic.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;
import java.util.ArrayList;

public class WageResp implements Serializable {

    /**
     * Every string field here starts as an empty string rather than null, so callers can use
     * string methods on it unless it is reassigned to null.
     */
    public String absenteeismTotal = "";
    public String accumulationFundTotal = "";
    public String allowanceTotal = "";
    public String bonusTotal = "";
    public String illnessInsuranceTotal = "";
    public String medicalInsuranceTotal = "";
    public String otherTotal = "";
    public String pensionInsuranceTotal = "";
    public String period = "";
    public String personalTaxTotal = "";
    public String realWagesTotal = "";
    public String shouldWagesTotal = "";
    public String staffNum = "";
    public String status = "";
    public String subsidyTotal = "";
    public String unemploymentInsuranceTotal = "";
    /**
     * Starts as an empty list rather than null, and toString prints it through each WageItem's own
     * toString.
     */
    public ArrayList<WageItem> wageItems = new ArrayList<>();

    /**
     * Wraps each string value in single quotes, so an unset total prints as ''.
     */
    @Override
    public String toString() {
        return "WageResp{" +
                "absenteeismTotal='" + absenteeismTotal + '\'' +
                ", accumulationFundTotal='" + accumulationFundTotal + '\'' +
                ", allowanceTotal='" + allowanceTotal + '\'' +
                ", bonusTotal='" + bonusTotal + '\'' +
                ", illnessInsuranceTotal='" + illnessInsuranceTotal + '\'' +
                ", medicalInsuranceTotal='" + medicalInsuranceTotal + '\'' +
                ", otherTotal='" + otherTotal + '\'' +
                ", pensionInsuranceTotal='" + pensionInsuranceTotal + '\'' +
                ", period='" + period + '\'' +
                ", personalTaxTotal='" + personalTaxTotal + '\'' +
                ", realWagesTotal='" + realWagesTotal + '\'' +
                ", shouldWagesTotal='" + shouldWagesTotal + '\'' +
                ", staffNum='" + staffNum + '\'' +
                ", status='" + status + '\'' +
                ", subsidyTotal='" + subsidyTotal + '\'' +
                ", unemploymentInsuranceTotal='" + unemploymentInsuranceTotal + '\'' +
                ", wageItems=" + wageItems +
                '}';
    }

    /**
     * Must be Serializable as well, because serializing the enclosing object also serializes every
     * item in wageItems.
     */
    public static class WageItem implements Serializable{
        /**
         * Amounts are boxed Doubles, so an unset value is null rather than 0 and prints as null in
         * toString.
         */
        private Double absenteeism; // 缺勤扣款
        private Double accumulationFund; // 公积金
        private Double allowance; // 津贴
        private Double bonus; // 奖金
        private Double illnessInsurance; // 疾病保险
        private Double medicalInsurance; // 医疗保险
        private Double other; // 其他
        private Double pensionInsurance; // 养老保险
        private Double personalTax; // 个人所得税
        private Double realWages; // 实发工资
        private Double shouldWages; // 应发工资
        private Double subsidy; // 补助
        private Double unemploymentInsurance; // 失业保险
        private Double wages; // 工资
        private String department; // 部门
        private String employee; // 员工姓名
        private String idCard; // 身份证号

        /**
         * Prints the department, name and ID fields first, then the pay parts, the deductions and
         * the net amount, in an order that differs from the field declarations.
         */
        @Override
        public String toString() {
            return "WageItem{" +
                    "department='" + department + '\'' +
                    ", employee='" + employee + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", wages=" + wages +
                    ", bonus=" + bonus +
                    ", allowance=" + allowance +
                    ", subsidy=" + subsidy +
                    ", absenteeism=" + absenteeism +
                    ", shouldWages=" + shouldWages +
                    ", pensionInsurance=" + pensionInsurance +
                    ", medicalInsurance=" + medicalInsurance +
                    ", unemploymentInsurance=" + unemploymentInsurance +
                    ", illnessInsurance=" + illnessInsurance +
                    ", accumulationFund=" + accumulationFund +
                    ", personalTax=" + personalTax +
                    ", other=" + other +
                    ", realWages=" + realWages +
                    '}';
        }
    }
}
