/*
 * Holds a gift-code request: a coupon id, a trans code, an snCode, and a type and number for both
 * the org user and the new user. toXml serializes it through XmlSerializer and renames its
 * class-named tags to Message, so it nests as a generic element.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.giftcode;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;

public class GiftCodeQueryMessage extends Message
{

    public static final String OBJ_NAME = "GiftCodeQueryMessage";

    private String couponId = "";
    private String transCode = "";
    private String snCode = "";
    private String orgUserType = "";
    private String orgUserNumber = "";
    private String newUserType = "";
    /**
     * Unlike the other fields, this one has no initializer, so it is null rather than empty until
     * setNewUserNumber is called.
     */
    private String newUserNumber;


    public String getCouponId()
    {
        return couponId;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public String getTransCode()
    {
        return transCode;
    }

    public void setTransCode(String transCode)
    {
        this.transCode = transCode;
    }

    public String getSnCode()
    {
        return snCode;
    }

    public void setSnCode(String snCode)
    {
        this.snCode = snCode;
    }

    public String getOrgUserType()
    {
        return orgUserType;
    }

    public void setOrgUserType(String orgUserType)
    {
        this.orgUserType = orgUserType;
    }

    public String getOrgUserNumber()
    {
        return orgUserNumber;
    }

    public void setOrgUserNumber(String orgUserNumber)
    {
        this.orgUserNumber = orgUserNumber;
    }

    public String getNewUserType()
    {
        return newUserType;
    }

    public void setNewUserType(String newUserType)
    {
        this.newUserType = newUserType;
    }

    public String getNewUserNumber()
    {
        return newUserNumber;
    }

    public void setNewUserNumber(String newUserNumber)
    {
        this.newUserNumber = newUserNumber;
    }

    public String toXml()
    {
        try
        {
            // Serializes every field, including newUserNumber, in whatever state it holds at the
            // time of the call.
            String returnValue = XmlSerializer.objectToString(this, GiftCodeQueryMessage.class, false);

            // Only the root tags named OBJ_NAME become Message.
            returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1Message");

            // For example, <GiftCodeQueryMessage>…</GiftCodeQueryMessage> is now
            // <Message>…</Message>.
            return returnValue;
        }
        catch (Exception e)
        {
            // Any exception from serialization or replacement is swallowed and reported only as
            // null.
            return null;
        }
    }

}
