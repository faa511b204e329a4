/*
 * Holds the coupon id, SN code and trans code of an unfreeze request and writes them as XML rooted
 * at Message, with the same fields and root as FreezeQueryMessage.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class UnFreezeQueryMessage extends Message {

    public final static String OBJ_NAME = "UnFreezeQueryMessage";

    private String couponId = ""; //卡券id
    private String snCode = ""; //券码值
    private String transCode = ""; //券码编号

    public UnFreezeQueryMessage() {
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

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, UnFreezeQueryMessage.class, false);
            // \b keeps the pattern from matching inside a longer tag name; the opening and closing
            // root tags are both renamed.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // Any serializer error yields null with nothing logged.
            return null;
        }
    }
}
