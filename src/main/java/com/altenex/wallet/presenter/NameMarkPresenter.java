/*
 * Handles identity-card verification. It runs OCR on a compressed photo of either side of the card
 * and submits the entered fields for real-name authentication. ocrDiscern picks the OCR type from
 * its tpye string and passes the first recognized result to the view. realNameAuthentication turns
 * the form values into request fields, normalizing sex, dates and the long-term flag, and reports
 * the server outcome. The two methods are separate calls and share no state in this class.
 */
package com.altenex.wallet.presenter;

import android.content.Context;

import com.altenex.dgg_ocr.DggOCR;
import com.altenex.dgg_ocr.OCRCallback;
import com.altenex.dgg_ocr.OCRType;
import com.altenex.dgg_ocr.data.IDBackData;
import com.altenex.dgg_ocr.data.IDFrontData;
import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.wallet.base.ImageUpDataPresenter;
import com.altenex.wallet.bean.RealNameAuthenticationBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.NameMarkView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class NameMarkPresenter extends ImageUpDataPresenter<NameMarkView> {


    public void ocrDiscern(Context context, String tpye, String compressPath) {
        // Only the exact string "idcard_pos" selects the front side; any other value, including
        // null, runs back-side recognition. A null compressPath makes the File constructor throw
        // NullPointerException before OCR starts.
        if ("idcard_pos".equals(tpye)) {
            File file = new File(compressPath);
            // 身份证正面识别
            DggOCR.getInstance().ocrFile(context, file, OCRType.OCR_ID_CARD_FRONT, new OCRCallback<IDFrontData>() {
                @Override
                public void onSuccess(List<IDFrontData> data) {
                    if (getView()==null){
                        return;
                    }
                    // Only the first recognized entry is used. An empty list or a null first entry
                    // ends with no view callback, so the view gets neither a result nor onFailed.
                    if (data != null && data.size() > 0) {
                        IDFrontData iDFrontData = data.get(0);
                        if (iDFrontData != null)
                            getView().ocrIdCardFront(iDFrontData);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (getView()==null){
                        return;
                    }
                    // The OCR error code and message are dropped; the view only learns that
                    // recognition failed.
                    getView().onFailed();
                }
            });
        } else {
            File file = new File(compressPath);
            // 身份证背面识别
            DggOCR.getInstance().ocrFile(context, file, OCRType.OCR_ID_CARD_BACK, new OCRCallback<IDBackData>() {
                @Override
                public void onSuccess(List<IDBackData> data) {
                    if (getView()==null){
                        return;
                    }
                    // The same rule applies as for the front side: only the first entry is used,
                    // and nothing reaches the view for an empty result.
                    if (data != null && data.size() > 0) {
                        IDBackData idBackData = data.get(0);
                        if (idBackData != null)
                            getView().ocrIdCardBack(idBackData);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (getView()==null){
                        return;
                    }
                    getView().onFailed();
                }
            });
        }


    }


    /**
     * 实名认证，提交身份证信息
     *
     * @param address                地址
     * @param birth                  出生日期
     * @param name                   姓名
     * @param idCard                 身份证
     * @param backImagePath          背面路径
     * @param frontImagePath         正面图片路径
     * @param nation                 民族
     * @param sex                    性别
     * @param signOrganization       签发机关
     * @param validityStartTimeStart 有效期始
     * @param validityEndTime        有效期止
     */


    public void realNameAuthentication(String address, String birth, String name, String idCard,
                                       String backImagePath, String frontImagePath, String nation,
                                       String sex, String signOrganization, StringBuilder validityStartTimeStart,
                                       StringBuilder validityEndTime) {

        // Address, birthday, name, card number, both image paths, nation and issuing authority go
        // into the map unchanged; the image paths are sent under the URL keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", address);//地址
        map.put("birthday", birth);//出生日期
        map.put("cardName", name);//姓名
        map.put("cardNumber", idCard);//身份证号
        map.put("idCardBackUrl", backImagePath);//身份证反面照
        map.put("idCardFrontUrl", frontImagePath);//身份证正面照
        map.put("nation", nation);//民族
        // sex must not be null, because equals is called on it. Exactly "男" maps to "1" and any
        // other value maps to "2"; both are sent as text, while the longTerm flag below is an
        // Integer.
        if (sex.equals("男")) {//性别
            map.put("sex", String.valueOf(1));
        } else {
            map.put("sex", String.valueOf(2));
        }
        map.put("signOrganization", signOrganization);//签发机关
        // Concatenating with "" turns the StringBuilder into its text, or into "null" if the
        // builder itself is null. Dots then become dashes, so a "yyyy.MM.dd" value is sent as
        // "yyyy-MM-dd".
        String startTime = validityStartTimeStart + "";

        map.put("validityStartTime", startTime.replace(".", "-"));//有效期始
        String endTime = validityEndTime + "";
        //判断是长期或者短期
        if ("longTerm".equals("" + validityEndTime)) {

            //长期是2
            map.put("longTerm", 2);//是否长期有效(1:否；2：是)
        } else {
            map.put("longTerm", 1);//是否长期有效(1:否；2：是)
            map.put("validityEndTime", endTime.replace(".", "-"));//有效期止
        }


        ApiHelper.wallet()
                .realNameAuthentication(map)
                .compose(Transformer.<BaseData<RealNameAuthenticationBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<RealNameAuthenticationBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // These callbacks check getView(), like the OCR callbacks above.
                        if (getView()==null){
                            return;
                        }
                        getView().realNameAuthenticationOnError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<RealNameAuthenticationBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // A null response is ignored. A non-zero code goes to
                        // realNameAuthenticationOnError with the server message, the same method
                        // used for transport errors, so the view handles both the same way.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                getView().realNameAuthenticationOnSuccess(data);
                            } else {
                                getView().realNameAuthenticationOnError(data.getMsg());
                            }
                        }
                    }
                });

    }
}
