/*
 * Holds the two keys of a resend-code query, the coupon id and the code number, and both are empty
 * strings until they are set. toXml serializes the object through XmlSerializer and renames its
 * element from OBJ_NAME to Message, so the output does not carry the class name.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class ReSendCodeQueryMessage extends Message {
    public final static String OBJ_NAME = "ReSendCodeQueryMessage";

    private String couponId = ""; //卡券id
    private String transCode = ""; //券码编号

    public ReSendCodeQueryMessage() {}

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

    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, ReSendCodeQueryMessage.class, false);
            // Renames the root tags named OBJ_NAME to "Message", not field values.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // A serialization failure yields null instead of an exception, so the caller gets no
            // cause and must test for null.
            return null;
        }
    }

}
