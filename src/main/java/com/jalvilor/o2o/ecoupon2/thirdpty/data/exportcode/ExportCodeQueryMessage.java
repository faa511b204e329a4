/*
 * Holds a coupon id, a count and an activeSnCode value as a request payload. toXml renders it as
 * XML through XmlSerializer and renames its class-named tags to Message, so the enclosing request
 * sees a generic element.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class ExportCodeQueryMessage extends Message
{

    public static final String OBJ_NAME = "ExportCodeQueryMessage";

    private String couponId = "";
    private int count = 0;
    /**
     * Starts at 1 while count starts at 0, so an unset message serializes with these defaults.
     */
    private int activeSnCode = 1;

    public String getCouponId()
    {
        return couponId;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getActiveSnCode()
    {
        return activeSnCode;
    }

    public void setActiveSnCode(int activeSnCode)
    {
        this.activeSnCode = activeSnCode;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, ExportCodeQueryMessage.class, false);

            // Only the root tags named OBJ_NAME become Message.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            // For example, <ExportCodeQueryMessage>…</ExportCodeQueryMessage> is now
            // <Message>…</Message>, and \b leaves a longer tag name with this prefix unchanged.
            return returnValue;
        }
        catch (Exception e)
        {
            // Any serializer failure yields null and nothing is logged, so callers must check for
            // null.
            return null;
        }
    }

}
