/*
 * Holds a coupon id and a codeInfo string for an import-code request, and serializes them as XML
 * through XmlSerializer with the class-named tags renamed to Message.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class ImportCodeQueryMessage extends Message
{

    public static final String OBJ_NAME = "ImportCodeQueryMessage";

    private String couponId = "";
    /**
     * Carried as one string; nothing here parses it.
     */
    private String codeInfo = "";

    public String getCouponId()
    {
        return couponId;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public String getCodeInfo()
    {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo)
    {
        this.codeInfo = codeInfo;
    }

    /**
     * Returns null without logging if serialization throws. Otherwise the root tag OBJ_NAME
     * becomes Message.
     */
    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, ImportCodeQueryMessage.class, false);

            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            // For example, <ImportCodeQueryMessage> and its closing tag are now <Message> and
            // </Message>.
            return returnValue;
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
