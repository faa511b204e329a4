package com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * Pairs the Head fields with one QueryCodeBySnCodeMessage payload, which stays null until
 * setMessage is called.
 */
public class QueryCodeBySnCode extends Head
{

    private QueryCodeBySnCodeMessage message = null;

    public QueryCodeBySnCodeMessage getMessage()
    {
        return message;
    }

    public void setMessage(QueryCodeBySnCodeMessage message)
    {
        this.message = message;
    }

}
