/*
 * Sends GET or POST requests with HttpURLConnection and returns the reply body as UTF-8 text, and
 * checks whether the device has a connected network. Name-value pairs are URL-encoded into one
 * query string. For GET that string is appended to the URL, and for POST it is written as a form
 * body. Any failure comes back as text starting with "!Error!" rather than as an exception, so a
 * caller that parses the reply with JsonParsingClass gets an empty list, not a crash.
 */
package com.ralvivio.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class ServiceHandler {

	/**
	 * Any method value other than these two opens the URL without sending the parameters at all.
	 */
	public final static int GET = 1;
	public final static int POST = 2;

	private Context mContext;

	public ServiceHandler(Context context) {
		mContext = context;
	}

	public boolean isOnline() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network counts as offline; AppHarness.setOnline(false) produces exactly
		// that state.
		return network != null && network.isConnected();
	}

	public String makeServiceCall(String url, int method) {
		return makeServiceCall(url, method, null);
	}

	/*
	 * Makes a GET or POST call and returns the reply's body, or a text holding "!Error!" when the call fails
	 */
	public String makeServiceCall(String url, int method, List<NameValuePair> params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder query = new StringBuilder();
			if (params != null) {
				for (NameValuePair param : params) {
					// Pairs (a, "x y") and (b, "1") build "a=x+y&b=1", because URLEncoder turns a
					// space into '+' and '&' goes only between pairs.
					query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getName(), "UTF-8"))
							.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			if (method == GET && query.length() > 0) {
				// A URL that already has a query keeps it, e.g. "p?k=1" with "a=2" becomes
				// "p?k=1&a=2".
				url = url + (url.contains("?") ? "&" : "?") + query;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			// A POST with no parameters still writes an empty body.
			if (method == POST) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			// Every status other than 200, even another 2xx, becomes for example "!Error! HTTP
			// 404".
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "!Error! HTTP " + connection.getResponseCode();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The bytes are collected in 4096-byte chunks and decoded only once at the end, so a
			// multi-byte character split across two chunks is still decoded correctly.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			// This is the exception's toString, such as a connection refusal; the finally block
			// still disconnects.
			return "!Error! " + e;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
