/*
 * Pairs the Head fields with one ExportCodeQueryMessage payload, which stays null until setMessage
 * is called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class ExportCodeQuery extends Head
{

    private ExportCodeQueryMessage message = null;

    public ExportCodeQueryMessage getMessage()
    {
        return message;
    }

    public void setMessage(ExportCodeQueryMessage message)
    {
        this.message = message;
    }

}
