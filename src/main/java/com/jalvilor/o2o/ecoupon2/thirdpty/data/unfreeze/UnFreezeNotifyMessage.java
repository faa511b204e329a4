/*
 * Carries an unfreeze notification: coupon id, code value, code number and the unfreeze time, each
 * an empty string until set. toXml serializes the object through XmlSerializer and renames its
 * element from OBJ_NAME to Message, returning null if anything throws.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class UnFreezeNotifyMessage extends Message {

    public final static String OBJ_NAME = "UnFreezeNotifyMessage";

    private String couponId = ""; //卡券id
    private String snCode = ""; //券码值
    private String transCode = ""; //券码编号

    /**
     * Held as a plain String: nothing here checks or parses its format, so whatever the caller
     * sets is written out as it is.
     */
    private String unFreezeTime = ""; //解冻时间

    public UnFreezeNotifyMessage() {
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

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getUnFreezeTime() {
        return unFreezeTime;
    }

    public void setUnFreezeTime(String unFreezeTime) {
        this.unFreezeTime = unFreezeTime;
    }

    /**
     * Works in two steps, serializing as UnFreezeNotifyMessage and then renaming the element. A
     * failure at either step gives null.
     */
    public String toXml() {
        try {
            String returnValue = XmlSerializer.objectToString(
                    this, UnFreezeNotifyMessage.class, false);
            // Renames the root tags named OBJ_NAME to "Message", not field values.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");
            return returnValue;
        }
        catch (Exception e) {
            // The exception is dropped, so a null return is the only sign that serialization
            // failed.
            return null;
        }
    }
}
