/*
 * Builds one Apache DefaultHttpClient per instance, with http and https schemes and a thread-safe
 * connection manager. Each GET is wrapped in a RequestOwner and run on a shared cached thread
 * pool. get() returns a WeakCallbackRef at once, and the handler's callbacks later run on a pool
 * thread.
 */
package com.mb.net;

import java.net.ProxySelector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;

import com.mb.http.RequestOwner;
import com.mb.http.ResponseHandlerInterface;
import com.mb.http.RetryHandler;
import com.mb.http.PlatformSslSocketFactory;
import com.mb.http.WeakCallbackRef;

public class HttpClient {
	/**
	 * Static, so every HttpClient instance shares one pool. A cached pool adds a thread for each
	 * concurrent request and reuses threads that have gone idle.
	 */
	private static final ExecutorService threadPool = Executors.newCachedThreadPool();
	private final DefaultHttpClient httpClient;

	public HttpClient() {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", PlatformSslSocketFactory.createSocketFactory(), 443));
		BasicHttpParams params = new BasicHttpParams();
		// The thread-safe manager lets several pool threads run requests through this one client
		// at the same time. The same params object configures both the manager and the client.
		this.httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
		this.httpClient.setHttpRequestRetryHandler(new RetryHandler(5, 1500));
		// honours the JVM's proxy settings (http.proxyHost / http.proxyPort)
		this.httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(schemeRegistry, ProxySelector.getDefault()));
	}

	public WeakCallbackRef get(String url, ResponseHandlerInterface handler) {
		RequestOwner request = new RequestOwner(this.httpClient, new HttpGet(url), handler);
		// Submitting returns before any I/O happens, so the caller never blocks on the network.
		threadPool.submit(request);
		return new WeakCallbackRef(request);
	}
}
