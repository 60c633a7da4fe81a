/*
 * Caches the home category list as a JSON string in SPUtils storage under one key and parses it
 * with GsonUtils into a BaseData wrapping a list of HomeAdBean.CateBean. getCacheData seeds that
 * key with a built-in response on the first read, when nothing is stored; refreshData overwrites
 * the key with whatever string the caller passes. Both methods share only the stored value: after
 * refreshData, later getCacheData calls return the refreshed data instead of the built-in one.
 * Each method re-reads the key after writing, so what it returns always comes from storage rather
 * than from its input directly.
 */
package net.altenex.fitax.datecache;

import com.altenex.library.bean.BaseData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.altenex.fitax.net.beans.HomeAdBean;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.dggutil.SPUtils;

/**
 * 首页数据缓存
 */

public class ClassifyDataCache {

    /**
     * Shared by both methods; it is static but not final, so reassigning it redirects reads and
     * writes, and the next getCacheData then finds nothing under the new key and reseeds the
     * default.
     */
    private static  String CACHE_KEY="classify_key";

    /**
     * Built-in fallback shaped like a full API response: code 200, a data array of seven top-level
     * categories (each with cateLeve 1 and catePid "-1", cateSort falling from 99 to 10), and
     * count, pageNum and pageSize all 0. Gson fills only those fields of BaseData and CateBean
     * whose names match these keys; keys with no matching field are ignored, and fields with no
     * key keep their defaults.
     */
    private static String json = "{\n" +
            "\t\"code\": 200,\n" +
            "\t\"message\": \"操作成功\",\n" +
            "\t\"errorData\": null,\n" +
            "\t\"data\": [{\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"377\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"工商服务\",\n" +
            "\t\t\"cateTitle\": \"公司注册_银行开户_注销变更等企业工商代理服务_上星辰智企平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"工商服务,工商代理,公司注册,公司注销,工商变更\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/RY7vnisa60y7pCWfrCXHRdMswsZEzHW2VNwhaX8z.png\",\n" +
            "\t\t\"cateSort\": 99,\n" +
            "\t\t\"cateId\": \"7872335586274508800\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/g4idDlPYrUCJI9x9SP5JTRZXJfAGjLzuHqIx4SZJ.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"工商服务,工商变更,工商代理等企业一站式服务,就上云帆智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"BusinessServices\",\n" +
            "\t\t\"cateIsHighlight\": \"\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"https://www.mall.example/accounting\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"323\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"财税/记账\",\n" +
            "\t\t\"cateTitle\": \"会计代理_代理记账_工商年检等企业税务财税服务_上星辰智能企服平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"会记代理,代理记账,工商年检,税务服务\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/J1mITZOpWFnCblmXKdkJ4z34q0NHYf5uqTSv01rH.png\",\n" +
            "\t\t\"cateSort\": 97,\n" +
            "\t\t\"cateId\": \"7872258412035375104\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/jBbgqJTghc6kGhqgu8HAMQUuU2geBU5imXTC0uE5.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"会记代理记账报税,代理记账公司,税务代办公司,就上星辰智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"Fiscal tax  bookkeeping\",\n" +
            "\t\t\"cateIsHighlight\": \"2\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"341\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"商标/知产\",\n" +
            "\t\t\"cateTitle\": \"商标注册_专利申请_版权申请_项目申报_就上星辰智能企服平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"商标注册,专利申请,版权申请,项目申报\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/Lmvc9GZLBLfKU3XRY9cRxxIDh0JXHiQRgiL8yXra.png\",\n" +
            "\t\t\"cateSort\": 95,\n" +
            "\t\t\"cateId\": \"7872325438802427904\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/bhSD6RJv2BmWH4N1eNet61cAzFIeujsL9qwrfP2a.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"商标注册流程及费用,专利申请流程及费用,版权申请流程,就上星辰智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"TrademarksIntellectualproper\",\n" +
            "\t\t\"cateIsHighlight\": \"\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"https://www.mall.example/itsoftware\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"461\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"营销/网站\",\n" +
            "\t\t\"cateTitle\": \"定制模板网站建设_系统程序开发_app小程序开发_尽在星辰只能企服平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"网站建设服务,程序开发,APP开发,小程序开发\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/nn4YiwEkNA4t0z3h8Ro7SGyWcoDtBdElUBWEGh6J.png\",\n" +
            "\t\t\"cateSort\": 94,\n" +
            "\t\t\"cateId\": \"7872344774555926528\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/apxapAy0dxaKYIQwNOhh61b2b1M1svmNFeyKYXsM.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"网站建设服务哪个便宜,程序开发,APP开发公司,小程序开发多少钱,就上星辰智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"Marketing  website\",\n" +
            "\t\t\"cateIsHighlight\": \"\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"521\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"软件/系统\",\n" +
            "\t\t\"cateTitle\": \"软件系统_客服外呼系统\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"软件系统,客服软件系统,外呼软件\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/wpl6CTOngHCF4okpXXszb8xuT0QuYdNtVH072cRj.png\",\n" +
            "\t\t\"cateSort\": 92,\n" +
            "\t\t\"cateId\": \"7872347937744814080\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/1hqYY4Q6m3ngqmN719cizSTuLef3RgQ3ACjLQ6fd.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"Software system\",\n" +
            "\t\t\"cateIsHighlight\": \"\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"575\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"人事外包\",\n" +
            "\t\t\"cateTitle\": \"社保代缴_社保公积金开户_学历认证_就上星辰智能企服平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"社保代缴,社保代办,社保公积金开户,学历认证\",\n" +
            "\t\t\"cateImg\": \"https://img10.mall.example/upload/Q5fUSSBs9NsyIzUASOiQ3ffW6XbgfWliVhfHSDWJ.png\",\n" +
            "\t\t\"cateSort\": 88,\n" +
            "\t\t\"cateId\": \"7872411117074186240\",\n" +
            "\t\t\"cateMoveImg\": \"https://img10.mall.example/upload/z31tzRZtBMtGib7C5mN1WEP0gUqHzQgHaHRzXnKY.png\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"个人社保代缴,社保代办靠谱吗,社保公积金开户流程,学历认证咨询,上星辰智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"Personnel outsourcing\",\n" +
            "\t\t\"cateIsHighlight\": \"2\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"cateLeve\": 1,\n" +
            "\t\t\"cateLinkPc\": \"https://jy.mall.example\",\n" +
            "\t\t\"cateStatus\": 1,\n" +
            "\t\t\"cateCodeId\": \"635\",\n" +
            "\t\t\"catePhoneImg\": \"\",\n" +
            "\t\t\"cateName\": \"交易中心\",\n" +
            "\t\t\"cateTitle\": \"公司转让_商标转让_专利转让_网店转让_上星辰智能企服平台\",\n" +
            "\t\t\"cateIsRoof\": 1,\n" +
            "\t\t\"cateKeywords\": \"公司转让,商标转让,专利转让,网店转让,公众号交易\",\n" +
            "\t\t\"cateImg\": \"\",\n" +
            "\t\t\"cateSort\": 10,\n" +
            "\t\t\"cateId\": \"7872530453352873984\",\n" +
            "\t\t\"cateMoveImg\": \"\",\n" +
            "\t\t\"cateIsRecommend\": 1,\n" +
            "\t\t\"cateDescription\": \"公司转让流程,商标转让流程,专利转让费用,网店转让安全吗,就上星辰智能企服平台\",\n" +
            "\t\t\"catePid\": \"-1\",\n" +
            "\t\t\"cateEnglish\": \"jiaoyi\",\n" +
            "\t\t\"cateIsHighlight\": \"3\",\n" +
            "\t\t\"cateLink\": \"\"\n" +
            "\t}],\n" +
            "\t\"count\": 0,\n" +
            "\t\"pageNum\": 0,\n" +
            "\t\"pageSize\": 0\n" +
            "}";

    /**
     * Returns the category list parsed from storage. The built-in JSON is written only when
     * nothing is stored yet, so data stored by refreshData is returned when present.
     */
    public static BaseData<List<HomeAdBean.CateBean>> getCacheData(){
        // Both null and empty count as nothing stored, so if refreshData was given an empty
        // string, the next call here reseeds the built-in default.
        String stringData = SPUtils.getInstance().getString(CACHE_KEY);
        if (stringData == null || stringData.isEmpty()) {
            //写入默认数据
            SPUtils.getInstance().put(CACHE_KEY,json);
            // Re-reading keeps a single parse path below: whether seeded now or stored earlier,
            // the string parsed is whatever storage holds for the key.
            stringData = SPUtils.getInstance().getString(CACHE_KEY);
        }

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // CateBean objects inside the list rather than generic maps.
        return GsonUtils.fromJson(stringData,new TypeToken<BaseData<List<HomeAdBean.CateBean>>>() {
        }.getType());
    }


    /**
     * Stores the raw string under the shared key, then parses it back. The string is stored before
     * it is parsed, so input that does not parse still replaces the stored value.
     */
    public static BaseData<List<HomeAdBean.CateBean>> refreshData(String data){
        // No check on the input: any string, valid JSON or not, replaces the seeded default or
        // earlier refresh before parsing is tried.
        SPUtils.getInstance().put(CACHE_KEY,data);
        // Reads back from storage, so the value parsed below is the same one a later getCacheData
        // call will see.
        String stringData = SPUtils.getInstance().getString(CACHE_KEY);
        // Uses the same target type as getCacheData, so callers get the same wrapper shape from a
        // refresh as from a cached read.
        return GsonUtils.fromJson(stringData,new TypeToken<BaseData<List<HomeAdBean.CateBean>>>() {
        }.getType());
    }

}
