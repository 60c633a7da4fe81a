/*
 * Defines the app's H5 page addresses, each built by appending a relative page path to the
 * domain's H5 base, plus a few storage keys and names, and keeps a per-instance list of page
 * addresses. All static strings are computed once when the class loads, from DomainConfig, so a
 * later domain change is not seen by them. Each new instance fills its own webList from the
 * constructor, after all statics are set.
 */
package net.altenex.fitax.constant;

import com.altenex.library.utils.domain.DomainConfig;

import java.util.ArrayList;
import java.util.List;

public class DggConstant {

    /**
     * Public and mutable; getWebList returns this same list, so any change a caller makes to it
     * changes the instance's list.
     */
    public List<String> webList = new ArrayList<String>();

    public List<String> getWebList() {
        return webList;
    }

    /**
     * Builds a fresh 14-entry list on each construction, so instances never share or accumulate
     * entries.
     */
    public DggConstant() {
        addWebList();
    }

    /**
     * Read once at class load; every page constant below is plain concatenation with this value,
     * with no separator inserted between base and path.
     */
    public static final String BASE_H5 = DomainConfig.getDomain().getH5();
    public static final String INVOICE_INFO_IMAGE = BASE_H5 + "pages/invoice/invoiceImage/index";
    public static final String INVOICE_INFO_FORM = BASE_H5 + "pages/invoice/invoiceForm/index";
    public static final String INVOICE_INFO_LIST = BASE_H5 + "pages/invoice/invoiceInfoList/index";
    public static final String PROTOCOL = BASE_H5 + "pages/agreement/index";
    public static final String FENXIAO_PRO = BASE_H5 + "pages/distribution/index";
    public static final String INVOICELIST = BASE_H5 + "pages/invoice/invoiceList/index";
    //会员卡
    public static final String VIP_CARD = BASE_H5 + "pages/user/memberCard/index";
    //设置密码
    public static final String SETTING_PASSWORD = BASE_H5 + "pages/user/setPassword/index";
    //面试记录
    public static final String INTERVIEW_RECORD = BASE_H5 + "pages/user/interviewRecord/index";
    //修改密码
    public static final String CHANGE_PASSWORD = BASE_H5 + "pages/user/changePassword/index";
    //意向备忘录
    public static final String FILE = BASE_H5 + "pages/user/file/index";
    //修改手机号
    public static final String CHANGE_PHONE = BASE_H5 + "pages/user/changePhone/index";

    public static final String BASE_URL_XDY_ORDER_DETAILS= DomainConfig.getDomain().getBaseXdy() + "goods/";
    /**
     * Carries a query string, so its entry in webList includes hideTitle=1.
     */
    public static final String DGG_PROTOCOL = BASE_H5 + "pages/userAgreement/index?hideTitle=1"; //用户协议
    public static final String DGG_PRIVACY_POLICY = BASE_H5 + "pages/privacyPolicy/index";//隐私政策
    /**
     * Runs only from the constructor, after static initialization has finished, so
     * PATH_COUNSELOR_LIST and PATH_COUNSELOR_SEARCH, declared further down, already hold their
     * full values here. FENXIAO_PRO, SETTING_PASSWORD, PATH_PAY_AGREEMENT and the order-details
     * base are not added.
     */
    private void addWebList() {
        webList.add(INVOICE_INFO_IMAGE);
        webList.add(INVOICE_INFO_FORM);
        webList.add(INVOICE_INFO_LIST);
        webList.add(PROTOCOL);
        webList.add(VIP_CARD);
        webList.add(CHANGE_PASSWORD);
        webList.add(INTERVIEW_RECORD);
        webList.add(FILE);
        webList.add(INVOICELIST);
        webList.add(CHANGE_PHONE);
        webList.add(DGG_PROTOCOL);
        webList.add(DGG_PRIVACY_POLICY);
        webList.add(PATH_COUNSELOR_LIST);
        webList.add(PATH_COUNSELOR_SEARCH);
    }

    public static final String CITY_CHENGDU = "成都";
    public static final String CITY_CHENGDU_CODE = "COMPANY_CD";
    public static final String DGG_AD_PIC_NAME = "dgg_ad_pic_name";
    public static final String DGG_ADP_IC = "dggadpic";

    public static final String DGG_START_AD = "dgg_start_ad";
    public static final String HAS_SHOW_GUI = "has_show_gui";
    public static final String IS_SHOW_START_AD = "is_show_start_ad";

    public static final String FILE_PROVIDER = "net.altenex.fitax.fileprovider";
    public static final String KEY_PARAMETER = "parameter";
    public static final String PATH_COUNSELOR_LIST = BASE_H5 + "pages/adviser/adviserList/index";
    public static final String PATH_COUNSELOR_SEARCH = BASE_H5 + "pages/adviser/adviserSearch/index";
    public static final String PATH_PAY_AGREEMENT = BASE_H5 + "pages/tradedescription/index";

}
