/*
 * Holds a user's profile as twelve string fields that match the doc comment's list. Each defaults
 * to empty, and toString prints all of them.
 */
package net.altenex.fitax.ui.fitax.data.resp;

public class UserInfoResp {

    /**
     * accountId : string
     * accountName : string
     * collectTotal : string
     * email : string
     * enterpriseService : string
     * headImgUrl : string
     * headPhoto : string
     * id : string
     * lastLoginTime : string
     * nickname : string
     * phoneNumber : string
     * userService : string
     */

    public String accountId = "";
    public String accountName = "";
    /**
     * collectTotal is a count kept as text, e.g. "12", so it must be parsed before arithmetic; the
     * empty default does not parse as a number.
     */
    public String collectTotal = "";
    public String email = "";
    public String enterpriseService = "";
    /**
     * headImgUrl and headPhoto are independent fields; neither is filled from the other.
     */
    public String headImgUrl = "";
    public String headPhoto = "";
    public String id = "";
    /**
     * Kept as an unparsed string.
     */
    public String lastLoginTime = "";
    public String nickname = "";
    public String phoneNumber = "";
    public String userService = "";

    @Override
    public String toString() {
        return "UserInfoResp{" +
                "accountId='" + accountId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", collectTotal='" + collectTotal + '\'' +
                ", email='" + email + '\'' +
                ", enterpriseService='" + enterpriseService + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", id='" + id + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", userService='" + userService + '\'' +
                '}';
    }
}
