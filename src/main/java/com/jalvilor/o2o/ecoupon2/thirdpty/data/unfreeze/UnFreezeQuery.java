/*
 * Pairs the inherited Head fields with one UnFreezeQueryMessage body, which stays null until
 * setMessage stores one.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class UnFreezeQuery extends Head {

    private UnFreezeQueryMessage message = null;

    public UnFreezeQueryMessage getMessage() {
        return message;
    }

    public void setMessage(UnFreezeQueryMessage message) {
        this.message = message;
    }
}
