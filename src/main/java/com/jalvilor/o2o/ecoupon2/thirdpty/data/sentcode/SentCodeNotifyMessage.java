/*
 * Holds a sent-code notification with just two keys, the coupon id and the code number, and both
 * start as empty strings. toXml turns the object into XML through XmlSerializer and renames its
 * element from OBJ_NAME to Message.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sentcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class SentCodeNotifyMessage extends Message {

    public final static String OBJ_NAME = "SentCodeNotifyMessage";

    private String couponId = "";     //卡券id
    private String transCode = ""; //券码编号

    public SentCodeNotifyMessage() {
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


    /**
     * Returns the renamed XML on success. Callers must handle a null return, because no exception
     * escapes this method.
     */
    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, SentCodeNotifyMessage.class, false);
            // The root tags named OBJ_NAME become "Message", field values stay.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // Errors from the serializer or the regex rewrite are caught here and turned into
            // null.
            return null;
        }
    }

}
