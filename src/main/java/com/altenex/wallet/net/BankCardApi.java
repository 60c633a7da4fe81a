/*
 * Declares the bank-card endpoints under the account server prefix: matching bank details from a
 * card number, listing cards, searching issuing branches, and unbinding. Each is a POST that
 * returns an RxJava Observable of BaseData.
 */
package com.altenex.wallet.net;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.bean.BankCardSreachBean;
import com.altenex.wallet.bean.BankInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ApiHelper.getBankCardApi creates this interface against ConstantUrl.BASE_URL.
 */
public interface BankCardApi {

    //根据银行卡号匹配开户信息
    @POST(WalletApi.BANK_ACC_SERVER + "/acc/card/get_bank_code_by_card_number.do")
    Observable<BaseData<BankInfoBean>> getBankAddress(@Body HashMap<String, String> data);

    //查询银行卡列表
    @POST(WalletApi.BANK_ACC_SERVER + "/acc/card/info.do")
    Observable<BaseData<List<BankCardBean>>> getBankList();

    //搜索开户行
    @POST(WalletApi.BANK_ACC_SERVER + "/acc/card/bank_info.do")
    Observable<BaseData<List<BankCardSreachBean>>> sreachBankAddress(@Body HashMap<String, String> data);

    //解绑银行卡
    @POST(WalletApi.BANK_ACC_SERVER + "/acc/card/unbind_bank_card.do")
    Observable<BaseData<String>> unBindBanckCard(@Body HashMap<String, String> data);

}
