/*
 * Pairs the Head fields with one GiftCodeQueryMessage payload, which stays null until setMessage
 * is called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.giftcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class GiftCodeQuery extends Head
{

    private GiftCodeQueryMessage message = null;

    public GiftCodeQueryMessage getMessage()
    {
        return message;
    }

    public void setMessage(GiftCodeQueryMessage message)
    {
        this.message = message;
    }

}
