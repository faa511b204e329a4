/*
 * Extends the query result with success, duplicate and fail counts, kept as strings, and writes
 * the whole result as XML with its root renamed to Result.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.QueryResult;

import org.apache.log4j.Logger;

public class ImportCodeQueryResult extends QueryResult
{

    /**
     * A logger and OBJ_NAME of its own, separate from the parent's private ones, so the rename
     * pattern targets this class's root tag.
     */
    private static final Logger logger = Logger.getLogger(ImportCodeQueryResult.class);
    private static final String OBJ_NAME = "ImportCodeQueryResult";

    private String succCount = "";
    private String duplicateCount = "";
    private String failCount = "";

    public String getSuccCount()
    {
        return succCount;
    }

    public void setSuccCount(String succCount)
    {
        this.succCount = succCount;
    }

    public String getDuplicateCount()
    {
        return duplicateCount;
    }

    public void setDuplicateCount(String duplicateCount)
    {
        this.duplicateCount = duplicateCount;
    }

    public String getFailCount()
    {
        return failCount;
    }

    public void setFailCount(String failCount)
    {
        this.failCount = failCount;
    }

    public String toXml()
    {
        try
        {
            String returnValue = XmlSerializer.objectToString(this, ImportCodeQueryResult.class, false);

            // Renames to Result rather than the parent's QueryResult constant:
            // <ImportCodeQueryResult>…</ImportCodeQueryResult> becomes <Result>…</Result>.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Result");

            return returnValue;
        }
        catch (Exception e)
        {

            // Logged and then null, so callers need a null check before sending the text.
            logger.error("", e);

            return null;
        }
    }

}
