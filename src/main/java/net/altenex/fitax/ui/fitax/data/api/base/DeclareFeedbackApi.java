/*
 * Submits a feedback entry: commit takes the feedback text and its type, adds the current user's
 * id from the User singleton, serializes the three fields to JSON with fastjson and posts them to
 * the feedback insert endpoint. It returns an Observable of the wrapped DeclareFeedbackResp.
 */
package net.altenex.fitax.ui.fitax.data.api.base;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.DeclareFeedbackResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeclareFeedbackApi {

  private ApiService apiService = Api.getApiService();


  public Observable<BaseResponse<DeclareFeedbackResp>> commit(String content,
      String customerFeedbackType) {
    // The user id is read on every commit call, not when this wrapper is constructed, so it
    // follows the state of the User singleton at the moment of sending.
    DeclareFeedbackReq declareFeedbackReq = new DeclareFeedbackReq(content, customerFeedbackType,
        User.getInstance().getUser().getUserId());
    RequestBody body = RequestBody
        .create(MediaType.parse("application/json"), JSON.toJSONString(declareFeedbackReq));
    return apiService.declareFeedback(body);
  }

  class DeclareFeedbackReq {

    public DeclareFeedbackReq(String content, String customerFeedbackType, String userId) {
      this.content = content;
      this.customerFeedbackType = customerFeedbackType;
      this.userId = userId;
    }

    public String content = "";
    public String customerFeedbackType = "";
    public String userId = "";
  }
}
