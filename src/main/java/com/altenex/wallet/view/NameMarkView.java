/*
 * View contract built on ImageUpDataView. It receives a real-name submission result and OCR data
 * read from the front and back of an ID card. Failures come as a message, or through onFailed
 * without details.
 */
package com.altenex.wallet.view;

import com.altenex.dgg_ocr.data.IDBackData;
import com.altenex.dgg_ocr.data.IDFrontData;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.base.ImageUpDataView;
import com.altenex.wallet.bean.RealNameAuthenticationBean;

public interface NameMarkView extends ImageUpDataView {

    void realNameAuthenticationOnSuccess(BaseData<RealNameAuthenticationBean> baseData);

    void realNameAuthenticationOnError(String errorMessage);

    void ocrIdCardFront(IDFrontData frontData);

    void ocrIdCardBack(IDBackData backData);

    void onFailed();
}
