/*
 * Pairs the Head fields with one FreezeQueryMessage payload, which stays null until setMessage is
 * called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class FreezeQuery extends Head
{

    private FreezeQueryMessage message = null;

    public FreezeQueryMessage getMessage()
    {
        return message;
    }

    public void setMessage(FreezeQueryMessage message)
    {
        this.message = message;
    }

}
