/*
 * Holds a coupon id, an snCode, a trans code and a freeze time for a freeze notification. toXml
 * serializes it through XmlSerializer and renames its class-named tags to Message. All four fields
 * start as empty strings, and none of the setters validate their input.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class FreezeNotifyMessage extends Message
{

    public static final String OBJ_NAME = "FreezeNotifyMessage";

    private String couponId = "";
    private String snCode = "";
    private String transCode = "";
    /**
     * Kept as plain text; nothing here parses it or checks its format.
     */
    private String freezeTime = "";

    public String getCouponId()
    {
        return couponId;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public String getTransCode()
    {
        return transCode;
    }

    public void setTransCode(String transCode)
    {
        this.transCode = transCode;
    }

    public String getFreezeTime()
    {
        return freezeTime;
    }

    public void setFreezeTime(String freezeTime)
    {
        this.freezeTime = freezeTime;
    }

    public String getSnCode()
    {
        return snCode;
    }

    public void setSnCode(String snCode)
    {
        this.snCode = snCode;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, FreezeNotifyMessage.class, false);

            // Only the root tags named OBJ_NAME become Message.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            // For example, <FreezeNotifyMessage> has become <Message> here, and a tag such as
            // FreezeNotifyMessageX is left alone because of \b.
            return returnValue;
        }
        catch (Exception e)
        {
            // Serializer failures return null without logging.
            return null;
        }
    }

}
