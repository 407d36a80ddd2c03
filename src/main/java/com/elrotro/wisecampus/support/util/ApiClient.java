/*
 * Sends signed JSON POST requests to the campus API through one shared OkHttp client and turns I/O
 * failures into NetworkException. getInstance lazily creates the single ApiClient, whose
 * constructor sets 30-second read and connect timeouts. postJson rewrites the base address and
 * records the URL through an AVObject saved in the background. It then signs the body and hands
 * the request to execute, which may clone the client for a different read timeout. Any IOException
 * from the call goes through toNetworkException, which picks a string resource by the exception's
 * cause.
 */
package com.elrotro.wisecampus.support.util;

import com.avos.avoscloud.AVObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.exception.AppException;
import com.elrotro.wisecampus.support.exception.NetworkException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.apache.http.NoHttpResponseException;

public class ApiClient {
	/**
	 * The campus API's address in the request URLs; the system property campus.api points the
	 * requests elsewhere.
	 */
	private static final String DEFAULT_API_BASE = "https://campus-api.example";

	/**
	 * Shared by every request; execute clones it rather than changing it when a call needs another
	 * read timeout.
	 */
	private final OkHttpClient client;

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static ApiClient instance;

	private String platform = "android";

	private ApiClient() {
		client = new OkHttpClient();
		applyTimeouts(client, 30);
	}

	public static final ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	private static void applyTimeouts(OkHttpClient client, int timeoutInSeconds) {
		client.setReadTimeout(timeoutInSeconds, TimeUnit.SECONDS);
		client.setConnectTimeout(timeoutInSeconds, TimeUnit.SECONDS);
	}

	/**
	 * Runs the call synchronously on the calling thread and returns the whole response body as
	 * text. A positive timeout is applied to a clone so the shared client keeps its 30-second
	 * setting; zero or a negative value uses the shared client unchanged.
	 */
	private String execute(Request request, int timeoutInSeconds) throws AppException {
		OkHttpClient client = this.client;
		if (timeoutInSeconds > 0) {
			client = client.clone();
			client.setReadTimeout(timeoutInSeconds, TimeUnit.SECONDS);
		}
		try {
			return client.newCall(request).execute().body().string();
		} catch (IOException e) {
			throw toNetworkException(e);
		}
	}

	public String postJson(String url, String content) throws AppException {
		// Only the default base text is swapped. With campus.api set, a URL containing the default
		// base gets the property's value in its place. Without the property the replacement is the
		// same text, so the URL is unchanged, and URLs without the default base pass through as
		// they are.
		url = url.replace(DEFAULT_API_BASE, System.getProperty("campus.api", DEFAULT_API_BASE));
		// create log.
		AVObject p = new AVObject("sdfadsfaa");
		p.put("url", url);
		// Saving runs in the background, so a failure to record the URL does not stop the request;
		// ErrorLoggingCallback only shows the error in a toast.
		p.saveInBackground(new ErrorLoggingCallback(this));

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, content);
		// The signature is the MD5 hex of the MD5 hex of the body followed by a fixed salt, sent
		// in the Signature header; it covers exactly the content string placed in the body above.
		String sign = FormatUtil.md5(FormatUtil.md5(content + "YOUR_SIGNATURE_SALT"));
		Request request = new Request.Builder().url(url).addHeader("Signature", sign).post(body).build();
		// 30 equals the constructor's timeout, so the clone only repeats the same read timeout.
		return execute(request, 30);
	}

	/**
	 * Only the cause is inspected: an IOException with no cause gets the generic
	 * Ept_msg_Net_Exception text even if its own type is SocketTimeoutException. Each branch reads
	 * a localized string through the application instance, so that instance must exist when a
	 * failure is converted.
	 */
	private AppException toNetworkException(IOException e) {
		String msg = null;
		if (e != null && e.getCause() != null) {
			if (e.getCause() instanceof SocketTimeoutException) {
				msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_SocketTimeoutException);
				return new NetworkException(msg);
			} else if (e.getCause() instanceof NoHttpResponseException) {
				msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_NoHttpResponseException);
				return new NetworkException(msg);
			} else if (e.getCause() instanceof SocketException) {
				msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_SocketException);
				return new NetworkException(msg);
			} else if (e.getCause() instanceof UnknownHostException) {
				msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_UnknownHostException);
				return new NetworkException(msg);
			} else {
				msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_Net_Exception);
				return new NetworkException(msg);
			}
		} else {
			msg = ApplicationInstance.getInstance().getString(R.string.Ept_msg_Net_Exception);
			return new NetworkException(msg);
		}
	}

}
