/*
 * Holds the single snCode used to look up a code and serializes it as XML through XmlSerializer,
 * renaming its class-named tags to Message.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class QueryCodeBySnCodeMessage extends Message
{

    public static final String OBJ_NAME = "QueryCodeBySnCodeMessage";
    /**
     * Starts empty, so an unset message serializes an empty snCode.
     */
    private String snCode = "";

    public String getSnCode()
    {
        return snCode;
    }

    public void setSnCode(String snCode)
    {
        this.snCode = snCode;
    }

    /**
     * Returns null if serialization throws, without logging. Otherwise the root tag OBJ_NAME
     * becomes Message.
     */
    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, QueryCodeBySnCodeMessage.class, false);

            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            // For example, <QueryCodeBySnCodeMessage> is now <Message>.
            return returnValue;
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
