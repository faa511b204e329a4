/*
 * Holds the six header fields that requests and notifies share; Query adds the encrypted message
 * and sign, and the senders in the example and tests fill it before pushing. Each field starts as
 * an empty string rather than null, so an unset field reads back as empty until a setter stores
 * null.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data;

/**
 * query、notify的头信息
 *
 */
public class Head {

	private String msgtype = "";
	private String format = "";
	private String version = "";
	private String appId = "";
	private String timestamp = "";
	private String method = "";

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
}
