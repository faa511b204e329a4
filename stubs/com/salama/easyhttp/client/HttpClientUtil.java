package com.salama.easyhttp.client;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for the easyhttp client helper, which no registry serves: GET and form POST of
 * name/value pairs through Apache HttpClient, giving back the answer's body.
 */
public class HttpClientUtil {

	/** GET with the pairs URL-encoded (UTF-8) in the query string, through the caller's client. */
	public static String doGet(HttpClient httpClient, String url, String[] names, String[] values)
			throws IOException, URISyntaxException {
		URIBuilder builder = new URIBuilder(url);
		for (int i = 0; i < names.length; i++) {
			builder.addParameter(names[i], values[i]);
		}
		return bodyOf(httpClient.execute(new HttpGet(builder.build())));
	}

	/** POST of the pairs as a form with a client of its own; a null charset means UTF-8. */
	public static String doPost(String url, String[] names, String[] values, String charset) throws IOException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (int i = 0; i < names.length; i++) {
			pairs.add(new BasicNameValuePair(names[i], values[i]));
		}
		Charset cs = charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(pairs, cs));
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			return bodyOf(httpClient.execute(post));
		}
	}

	private static String bodyOf(HttpResponse response) throws IOException {
		return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
	}
}
