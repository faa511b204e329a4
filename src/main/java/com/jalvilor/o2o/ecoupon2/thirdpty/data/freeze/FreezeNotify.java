/*
 * Pairs the Head fields with one FreezeNotifyMessage payload, which stays null until setMessage is
 * called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class FreezeNotify extends Head
{

    private FreezeNotifyMessage message = null;

    public FreezeNotifyMessage getMessage()
    {
        return message;
    }

    public void setMessage(FreezeNotifyMessage message)
    {
        this.message = message;
    }

}
