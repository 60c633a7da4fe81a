/*
 * Plain data holder for the logged-in user's account, profile and token fields, which
 * DggUserHelper converts to and from JSON with Gson.
 */
package com.altenex.library.data.userinfo;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Fixes the Java serialization version, so serialized instances stay readable after compatible
     * edits to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Gson uses these field names as JSON keys. Renaming a field therefore stops values saved
     * under the old name from being read back into it.
     */
    public String token;//凭证
    public String userCenterUserId;
    public String userId;//用户id
    public String accountStatusName;//账号状态
    public String card;//身份证号
    public String certificationStatus;
    public String companyIds;//公司id
    public String loginName;
    public String phone;
    public String platformCode;//平台code
    public String realName;//真实名字
    public String registerTime;
    public String source;//来源
    public String time;
    public String nickName;//昵称
    public String sex;//性别
    public String headFileUrl;//头像
    public String loginType;//登陆类型
    public String xdyUserId; //小电眼 userid
    public String xdyCustomerId;//小电眼  customerId
    public String xdyNickName;//小电眼  nickName
    public String iBosssUserCentreId;//网点权限id
    public String isBusiness;//是否是业务员
    public String dggToken;  //点掌柜token
    public String customerId;//点掌柜customerId

    @Override
    public String toString() {
        // Prints token through xdyCustomerId only, and labels sex as userSex without quotes. The
        // fields declared after xdyCustomerId do not appear, and null fields print as the word
        // null.
        return "UserInfo{" +
                "token='" + token + '\'' +
                ", userCenterUserId='" + userCenterUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", accountStatusName='" + accountStatusName + '\'' +
                ", card='" + card + '\'' +
                ", certificationStatus='" + certificationStatus + '\'' +
                ", companyIds='" + companyIds + '\'' +
                ", loginName='" + loginName + '\'' +
                ", phone='" + phone + '\'' +
                ", platformCode='" + platformCode + '\'' +
                ", realName='" + realName + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", source='" + source + '\'' +
                ", time='" + time + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userSex=" + sex +
                ", headFileUrl='" + headFileUrl + '\'' +
                ", loginType='" + loginType + '\'' +
                ", xdyUserId='" + xdyUserId + '\'' +
                ", xdyCustomerId='" + xdyCustomerId + '\'' +
                '}';
    }
}
