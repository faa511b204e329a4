/*
 * Carries a send-code notification: coupon and code identifiers, code value, pwd, validity start
 * and end times, a QR image address with its password, and extra info. It has the same fields as
 * the resend notification except user type and user number. toXml serializes the object and
 * renames its element to Message, returning null on failure.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class SendCodeNotifyMessage extends Message {

    /**
     * Equals the class name; toXml renames the root tag to "Message".
     */
    public final static String OBJ_NAME = "SendCodeNotifyMessage";

    /**
     * Each String field starts as "", so an unset field reads back as an empty string, not null.
     */
    private String couponId = ""; // 卡券id
    private String transCode = ""; //券码编号

    private String snCode = ""; //券码值

    private String pwd = "";
    private String startTime = ""; //有效期开始时间
    private String expireTime = ""; //有效期结束时间

    private String qrCodeUrl = ""; //二维码图片网络地址

    private String qrCodeUrlPwd = ""; //二维码图片解码密码

    private String extraInfo = ""; //附加信息

    public SendCodeNotifyMessage() {
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getQrCodeUrlPwd() {
        return qrCodeUrlPwd;
    }

    public void setQrCodeUrlPwd(String qrCodeUrlPwd) {
        this.qrCodeUrlPwd = qrCodeUrlPwd;
    }

    /**
     * Serializes through XmlSerializer as this class, then renames the element, so both steps must
     * succeed for a non-null result.
     */
    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, SendCodeNotifyMessage.class, false);
            // With OBJ_NAME "SendCodeNotifyMessage", "<SendCodeNotifyMessage>" and
            // "</SendCodeNotifyMessage>" become "<Message>" and "</Message>". \b keeps a longer
            // name that starts the same way unchanged.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // Any exception ends here as a null return, and the cause is not kept.
            return null;
        }
    }
}
