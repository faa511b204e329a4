/*
 * Static helpers for signing and pushing: a null-or-empty test, the sign source string, its MD5 as
 * hex, and name/value form posts over Apache HttpClient. The sign string sorts the keys and
 * appends the token, and toMD5 hashes that string.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.beef.util.HexUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 公共处理：空值判断、签名原串、MD5及推送
 * 
 */
public class CommonLogic {

	/**
	 * Only null and zero length count, so a string of spaces is not empty.
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * UTF-8字节的MD5，hex编码
	 * 
	 * @param value
	 * @return
	 */
	public static String toMD5(String value) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			return HexUtil.toHexString(md5.digest(value.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required algorithm on every Java platform, so this is not expected; a null
			// value throws NullPointerException from getBytes.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 签名原串：key升序，key与value直接相连（无等号、无分隔符），最后加token
	 * 
	 * @param paramMap
	 * @param token
	 * @return
	 */
	public static String getKeySortDataStringForNoneEquals(Map<String, String> paramMap, String token) {
		StringBuilder sb = new StringBuilder();
		// The TreeMap copy sorts keys in case-sensitive String order and leaves the caller's map
		// unchanged. For example, {b=2, a=1} with token T gives a1b2T. A null value appends the
		// text null, and a null key throws.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(paramMap).entrySet()) {
			sb.append(entry.getKey()).append(entry.getValue());
		}
		return sb.append(token).toString();
	}

	/**
	 * 以UTF-8表单POST，对方返回HTTP 200时为true
	 * 
	 * @param url
	 * @param names
	 * @param values
	 * @return
	 */
	public static boolean doPost(String url, String[] names, String[] values) throws IOException {
		// Opens a default client and closes it after this one request.
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			return doPostHttps(httpClient, url, names, values);
		}
	}

	/**
	 * 用调用方的httpClient以UTF-8表单POST，对方返回HTTP 200时为true
	 * 
	 * @param httpClient
	 * @param url
	 * @param names
	 * @param values
	 * @return
	 */
	public static boolean doPostHttps(HttpClient httpClient, String url, String[] names, String[] values)
			throws IOException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Names and values pair by index: a values array shorter than names throws
		// ArrayIndexOutOfBoundsException, and extra values are ignored.
		for (int i = 0; i < names.length; i++) {
			pairs.add(new BasicNameValuePair(names[i], values[i]));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
		HttpResponse response = httpClient.execute(post);
		// Consuming the body releases the connection back to the client. Only status 200 counts,
		// so other 2xx codes give false, and connection failures surface as IOException.
		EntityUtils.consume(response.getEntity());
		return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}
}
