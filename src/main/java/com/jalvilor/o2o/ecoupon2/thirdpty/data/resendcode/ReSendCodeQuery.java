/*
 * Pairs the inherited Head fields with one ReSendCodeQueryMessage body, which stays null until
 * setMessage is called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class ReSendCodeQuery extends Head {
    private ReSendCodeQueryMessage message = null;

    public ReSendCodeQueryMessage getMessage() {
        return message;
    }

    public void setMessage(ReSendCodeQueryMessage message) {
        this.message = message;
    }
}
