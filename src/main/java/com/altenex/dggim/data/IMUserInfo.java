/*
 * Holds one user profile that is stored through ObjectBox. The @Entity and @NameInDb annotations
 * shape the IMUserInfo_ metadata and IMUserInfoCursor. That cursor reads every field through the
 * getters below on put and writes the assigned key straight back into ID.
 */
package com.altenex.dggim.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

@Entity
public class IMUserInfo {
    /**
     * Package-private rather than private because IMUserInfoCursor and IMUserInfo_ read and assign
     * it directly. A value of 0 asks the store to assign a new key on put, and any other value
     * replaces the object stored under that key.
     */
    @Id
    long ID;
     private String currentUserId;
    /**
     * The stored property name is user_name while the Java name stays userName. MyObjectBox
     * registers both names, so renaming the field alone does not change what is stored.
     */
    @NameInDb("user_name")
     private String userName;
    @NameInDb("nick_name")
     private String nickName;
    @NameInDb("user_icon")
     private String userIcon;
    @NameInDb("im_user_id")
     private String imUserId;
     private String currentSysCode;
     private String sysCode;


     /**
     * 备注名
     */
     private String noteName;

     /**
      * Takes every persisted field in declaration order; passing 0 as ID marks the object as new
      * for the next put.
      */
     public IMUserInfo(long ID, String currentUserId, String userName, String nickName, String userIcon, String imUserId, String currentSysCode, String sysCode, String noteName) {
         this.ID = ID;
         this.currentUserId = currentUserId;
         this.userName = userName;
         this.nickName = nickName;
         this.userIcon = userIcon;
         this.imUserId = imUserId;
         this.currentSysCode = currentSysCode;
         this.sysCode = sysCode;
         this.noteName = noteName;
     }

     public long getID() {
         return ID;
     }

     public void setID(long ID) {
         this.ID = ID;
     }

     public String getCurrentSysCode() {
         return currentSysCode;
     }

     public void setCurrentSysCode(String currentSysCode) {
         this.currentSysCode = currentSysCode;
     }

     public String getSysCode() {
         return sysCode;
     }

     public void setSysCode(String sysCode) {
         this.sysCode = sysCode;
     }

     public String getUserName() {
         return userName;
     }

     public void setUserName(String userName) {
         this.userName = userName;
     }

     public String getNickName() {
         return nickName;
     }

     public void setNickName(String nickName) {
         this.nickName = nickName;
     }

     public String getUserIcon() {
         return userIcon;
     }

     public void setUserIcon(String userIcon) {
         this.userIcon = userIcon;
     }

     public String getImUserId() {
         return imUserId;
     }

     public void setImUserId(String imUserId) {
         this.imUserId = imUserId;
     }

     public String getNoteName() {
         return noteName;
     }

     public void setNoteName(String noteName) {
         this.noteName = noteName;
     }

     public String getCurrentUserId() {
         return currentUserId;
     }

     public void setCurrentUserId(String currentUserId) {
         this.currentUserId = currentUserId;
     }
}
