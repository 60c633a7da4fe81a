/*
 * Sends a password update. The new password, phone number and verification code are wrapped in
 * UpdatePasswordReq, serialised to JSON with fastjson and posted through the shared ApiService.
 * The reply carries an untyped Object payload.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginApi {


    /**
     * apiService is declared below the constructor, but as an instance field it is still assigned
     * here before updatePassword can run.
     */
    public LoginApi() {
        this.apiService = Api.getApiService();
    }
    private ApiService apiService;


    public Observable<BaseResponse<Object>> updatePassword(String password, String phoneNumber,String verificationCode) {
        UpdatePasswordReq req = new UpdatePasswordReq(password, phoneNumber, verificationCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.updatePassword(requestBody);
    }


    /**
     * Its three public fields become the JSON keys password, phoneNumber and verificationCode.
     */
    class UpdatePasswordReq {

        public UpdatePasswordReq(String password, String phoneNumber, String verificationCode) {
            this.password = password;
            this.phoneNumber = phoneNumber;
            this.verificationCode = verificationCode;
        }

        public String password;
        public String phoneNumber;
        public String verificationCode;
    }
}
