package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.Query;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;

/**
 * A partner system on 127.0.0.1 for the tests: its token and AES key, and an HTTP or HTTPS peer
 * that records the last request and answers with the status and body the test sets.
 */
class TestPartner implements AutoCloseable {

	static final String TOKEN = "testtoken";
	static final String KEY = "01234567890123450123456789012345";
	static final String IV = "0123456789abcdef";

	private final HttpServer server;
	/**
	 * Volatile because tests write status and answer while the server's handler thread reads them,
	 * and the handler writes requestMethod and params, which tests read afterwards.
	 */
	volatile int status = 200;
	volatile String answer = "";
	volatile String requestMethod;
	volatile Map<String, String> params;

	static void fillHead(Head head, String msgtype, String method) {
		head.setMsgtype(msgtype);
		head.setFormat("xml");
		head.setVersion("1.0");
		head.setAppId("APP001");
		// Current time in milliseconds, so verifyQuery's age check passes while the test runs.
		head.setTimestamp(String.valueOf(System.currentTimeMillis()));
		head.setMethod(method);
	}

	static TestPartner http() throws IOException {
		// Port 0 picks a free port; the constructor starts the server.
		return new TestPartner(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
	}

	static TestPartner https() throws Exception {
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore(), "changeit".toCharArray());
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the defaults; the server only needs to
		// present its own key.
		sslContext.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		return new TestPartner(server);
	}

	/** A client that trusts the HTTPS peer's self-signed certificate. */
	static CloseableHttpClient trustingClient() throws Exception {
		return HttpClients.custom().setSSLContext(SSLContexts.custom().loadTrustMaterial(keyStore(), null).build())
				.build();
	}

	private static KeyStore keyStore() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = TestPartner.class.getResourceAsStream("/peer.p12")) {
			keyStore.load(in, "changeit".toCharArray());
		}
		return keyStore;
	}

	private TestPartner(HttpServer server) {
		this.server = server;
		// Context / catches every path, so the /thirdpty path in url() reaches handle too.
		server.createContext("/", this::handle);
		server.start();
	}

	String url() {
		String scheme = server instanceof HttpsServer ? "https" : "http";
		return scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/thirdpty";
	}

	/** The last request's parameters as the receiving side reads them. */
	Query query() {
		Query query = new Query();
		query.setMsgtype(params.get("msgtype"));
		query.setFormat(params.get("format"));
		query.setVersion(params.get("version"));
		query.setAppId(params.get("appId"));
		query.setTimestamp(params.get("timestamp"));
		query.setMethod(params.get("method"));
		query.setMessage(params.get("message"));
		query.setSign(params.get("sign"));
		return query;
	}

	private void handle(HttpExchange exchange) throws IOException {
		// Query string first, body otherwise, so a GET with parameters and a form POST both fill
		// params.
		String text = exchange.getRequestURI().getRawQuery();
		if (text == null) {
			text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> received = new HashMap<String, String>();
		for (NameValuePair pair : URLEncodedUtils.parse(text, StandardCharsets.UTF_8)) {
			received.put(pair.getName(), pair.getValue());
		}
		// params is replaced before the response goes out, so a test that reads it after the push
		// returns sees this request.
		params = received;
		requestMethod = exchange.getRequestMethod();
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		// With the default empty answer the length is 0, which the JDK server treats as a chunked
		// body; closing the stream then ends it empty.
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
