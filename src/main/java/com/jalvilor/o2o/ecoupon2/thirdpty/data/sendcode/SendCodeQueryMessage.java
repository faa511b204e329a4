/*
 * Holds the coupon id, trans code, user type and user number of a send-code request and writes
 * them as XML rooted at Message. The senders encrypt exactly this XML, and the receiver parses it
 * back with ThirdMessageLogic.parseSendCodeQueryMsg.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class SendCodeQueryMessage extends Message {

    public final static String OBJ_NAME = "SendCodeQueryMessage";

    private String couponId = ""; // 卡券id
    private String transCode = ""; //券码编号

    /**
     * These two have no fixed format here; the example and tests pass type "1" with a number
     * string.
     */
    private String userType = "";
    private String userNumber = "";

    public SendCodeQueryMessage() {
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

    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, SendCodeQueryMessage.class, false);
            // Only the root tags change and the field elements keep their names; a serializer
            // error returns null silently.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            return null;
        }
    }
}
