package com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * Pairs the Head fields with one ImportCodeQueryMessage payload, which stays null until setMessage
 * is called.
 */
public class ImportCodeQuery extends Head
{

    private ImportCodeQueryMessage message = null;

    public ImportCodeQueryMessage getMessage()
    {
        return message;
    }

    public void setMessage(ImportCodeQueryMessage message)
    {
        this.message = message;
    }

}
