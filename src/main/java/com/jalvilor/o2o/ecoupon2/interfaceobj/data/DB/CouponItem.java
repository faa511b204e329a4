/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.jalvilor.o2o.ecoupon2.interfaceobj.data.DB;

public class CouponItem {
}
