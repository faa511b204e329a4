package com.jalvilor.o2o.ecoupon2.thirdpty.data;

/**
 * Message字段的基类
 *
 */
public class Message {
}
