/*
 * Wraps a list of ImportCodeDetail entries under the codeDetail property.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode;

import java.util.ArrayList;

public class ImportCodeJson
{

    /**
     * Package-private and starts as an empty list, not null.
     */
    ArrayList<ImportCodeDetail> codeDetail = new ArrayList<ImportCodeDetail>();

    /**
     * Returns the live list, so callers' additions show up here.
     */
    public ArrayList<ImportCodeDetail> getCodeDetail()
    {
        return codeDetail;
    }

    public void setCodeDetail(ArrayList<ImportCodeDetail> codeDetail)
    {
        this.codeDetail = codeDetail;
    }

}
