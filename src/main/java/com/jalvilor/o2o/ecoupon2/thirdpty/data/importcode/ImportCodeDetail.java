/*
 * Holds one code entry, made of an snCode, a pwd and an outBoundBatchId. Each starts empty and is
 * stored exactly as given.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode;

public class ImportCodeDetail
{

    private String snCode = "";
    private String pwd = "";
    /**
     * Set per entry, so entries in the same list can carry different batch ids.
     */
    private String outBoundBatchId = "";

    public String getSnCode()
    {
        return snCode;
    }

    public void setSnCode(String snCode)
    {
        this.snCode = snCode;
    }

    public String getPwd()
    {
        return pwd;
    }

    public void setPwd(String pwd)
    {
        this.pwd = pwd;
    }

    public String getOutBoundBatchId()
    {
        return outBoundBatchId;
    }

    public void setOutBoundBatchId(String outBoundBatchId)
    {
        this.outBoundBatchId = outBoundBatchId;
    }

}
