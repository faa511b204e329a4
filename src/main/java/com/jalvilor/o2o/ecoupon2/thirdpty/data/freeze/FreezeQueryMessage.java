/*
 * Holds a coupon id, SN code and trans code for a freeze request and writes them as XML with the
 * root renamed to Message, like the other request bodies.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class FreezeQueryMessage extends Message
{

    public static final String OBJ_NAME = "FreezeQueryMessage";

    private String couponId = "";
    private String snCode = "";
    private String transCode = "";

    public String getCouponId()
    {
        return couponId;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public String getSnCode()
    {
        return snCode;
    }

    public void setSnCode(String snCode)
    {
        this.snCode = snCode;
    }

    public String getTransCode()
    {
        return transCode;
    }

    public void setTransCode(String transCode)
    {
        this.transCode = transCode;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, FreezeQueryMessage.class, false);

            // Both <FreezeQueryMessage> and </FreezeQueryMessage> become Message tags; \b stops a
            // longer name that starts with the same text from matching.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            return returnValue;
        }
        catch (Exception e)
        {
            // Errors are swallowed: callers get null, with nothing logged.
            return null;
        }
    }

}
