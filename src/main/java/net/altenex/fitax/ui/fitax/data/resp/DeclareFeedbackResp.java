/*
 * Holds one feedback record as sixteen string fields. Each field defaults to an empty string, and
 * toString prints all of them.
 */
package net.altenex.fitax.ui.fitax.data.resp;

public class DeclareFeedbackResp  {
  public String content = "";
  /**
   * Times are kept as unparsed strings.
   */
  public String createTime = "";
  public String customerFeedbackType = "";
  public String customerFeedbackTypeName = "";
  public String handleMsg = "";
  public String id = "";
  public String images = "";
  /**
   * Status, type and effectiveness values are strings, not numbers or booleans, so any check on
   * them must compare strings.
   */
  public String statusCode = "";
  public String statusName = "";
  public String typeCode = "";
  public String typeName = "";
  public String updateTime = "";
  public String updaterId = "";
  public String updaterName = "";
  public String userId = "";
  public String whetherEffective = "";

    @Override
    public String toString() {
        return "DeclareFeedbackResp{" +
                "content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", customerFeedbackType='" + customerFeedbackType + '\'' +
                ", customerFeedbackTypeName='" + customerFeedbackTypeName + '\'' +
                ", handleMsg='" + handleMsg + '\'' +
                ", id='" + id + '\'' +
                ", images='" + images + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", statusName='" + statusName + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", typeName='" + typeName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updaterId='" + updaterId + '\'' +
                ", updaterName='" + updaterName + '\'' +
                ", userId='" + userId + '\'' +
                ", whetherEffective='" + whetherEffective + '\'' +
                '}';
    }
}
