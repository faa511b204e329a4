/*
 * Holds the result code, message and code info of an export-code request and renders them as XML
 * through XmlSerializer, renaming its class-named tags to Result. Unlike the message classes, it
 * extends nothing and logs serialization failures.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode;

import MetoXML.XmlSerializer;

import org.apache.log4j.Logger;

public class ExportCodeQueryResult
{

    private static final Logger logger = Logger.getLogger(ExportCodeQueryResult.class);
    private static final String OBJ_NAME = "ExportCodeQueryResult";

    private String resultCode = "";
    private String resultMsg = "";
    /**
     * Starts empty like the other fields, so an unset result serializes empty strings rather than
     * nulls.
     */
    private String codeInfo = "";

    public String getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg)
    {
        this.resultMsg = resultMsg;
    }

    public String getCodeInfo()
    {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo)
    {
        this.codeInfo = codeInfo;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, ExportCodeQueryResult.class, false);

            // Only the root tags named OBJ_NAME become Result.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Result");

            // For example, <ExportCodeQueryResult> and its closing tag are now <Result> and
            // </Result>.
            return returnValue;
        }
        catch (Exception e)
        {

            // Logs the exception with an empty message text before the caller receives null.
            logger.error("", e);

            return null;
        }
    }

}
