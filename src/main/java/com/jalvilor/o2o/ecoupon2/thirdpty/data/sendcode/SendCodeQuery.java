/*
 * Pairs the inherited Head fields with one SendCodeQueryMessage body, which stays null until
 * setMessage stores one.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class SendCodeQuery extends Head {
    private SendCodeQueryMessage message = null;

    public SendCodeQueryMessage getMessage() {
        return message;
    }

    public void setMessage(SendCodeQueryMessage message) {
        this.message = message;
    }
}
