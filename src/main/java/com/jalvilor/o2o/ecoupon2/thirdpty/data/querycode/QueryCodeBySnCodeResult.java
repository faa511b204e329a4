/*
 * Extends the query result with one data string and writes it as XML rooted at Result, logging and
 * returning null if serialization fails.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.QueryResult;

import org.apache.log4j.Logger;

public class QueryCodeBySnCodeResult extends QueryResult
{

    private static final Logger logger = Logger.getLogger(QueryCodeBySnCodeResult.class);
    private static final String OBJ_NAME = "QueryCodeBySnCodeResult";

    private String data = "";

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, QueryCodeBySnCodeResult.class, false);

            // Turns <QueryCodeBySnCodeResult> and its closing tag into Result tags, the root name
            // the tests' answer XML also uses.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Result");

            return returnValue;
        }
        catch (Exception e)
        {

            logger.error("", e);

            return null;
        }
    }

}
