/*
 * Carries a resend-code notification: coupon and code identifiers, user type and number, code
 * value, pwd, validity start and end times, a QR image address with its password, and extra info.
 * Each field is set on its own through a plain setter, and no field depends on another. toXml
 * serializes the whole object with XmlSerializer, then renames its element to Message, and returns
 * null if any step throws.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class ReSendCodeNotifyMessage extends Message {

    /**
     * Equals the class name; toXml renames the root tag to "Message".
     */
    public final static String OBJ_NAME = "ReSendCodeNotifyMessage";

    /**
     * Every String field starts as "", so a getter on a field that was never set returns an empty
     * string instead of null, unless a setter stored null.
     */
    private String couponId = ""; // 卡券id
    private String transCode = ""; //券码编号

    private String userType = "";
    private String userNumber = "";
    private String snCode = ""; //券码值

    private String pwd = "";
    private String startTime = ""; //有效期开始时间
    private String expireTime = ""; //有效期结束时间

    private String qrCodeUrl = ""; //二维码图片网络地址

    private String qrCodeUrlPwd = ""; //二维码图片解码密码

    private String extraInfo = ""; //附加信息

    public ReSendCodeNotifyMessage() {
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrCodeUrlPwd() {
        return qrCodeUrlPwd;
    }

    public void setQrCodeUrlPwd(String qrCodeUrlPwd) {
        this.qrCodeUrlPwd = qrCodeUrlPwd;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Serializes this object as a ReSendCodeNotifyMessage and then rewrites the element name, so
     * on success the output is tagged Message whatever the class is called.
     */
    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, ReSendCodeNotifyMessage.class, false);
            // The group keeps "<" or "</", and \b stops a match inside a longer name:
            // "<ReSendCodeNotifyMessage>" becomes "<Message>", but "<ReSendCodeNotifyMessageX>" is
            // left as it is.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // Any exception from serialization or the rewrite is dropped and surfaces only as a
            // null result, so callers must check for null before sending.
            return null;
        }
    }
}
