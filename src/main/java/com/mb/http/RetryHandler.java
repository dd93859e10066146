/*
 * Decides whether the HTTP client should retry a request after an IOException, based on the
 * attempt count and the exception's type, and pauses before each retry.
 */
package com.mb.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public class RetryHandler implements HttpRequestRetryHandler {
	/**
	 * Checked with Class.isInstance, so subclasses of a listed type match too.
	 */
	private static final HashSet retriableExceptions;
	private static final HashSet nonRetriableExceptions;
	private final int maxRetries;
	private final int retryIntervalMs;

	public RetryHandler(int paramInt1, int paramInt2) {
		this.maxRetries = paramInt1;
		this.retryIntervalMs = paramInt2;
	}

	protected boolean isInstanceOfAny(HashSet paramHashSet,
			Throwable paramThrowable) {
		Iterator localIterator = paramHashSet.iterator();
		boolean bool = false;
		while (localIterator.hasNext()) {
			if (((Class) localIterator.next()).isInstance(paramThrowable)) {
				bool = true;
				break;
			}
		}

		return bool;
	}

	@Override
	public boolean retryRequest(IOException paramIOException,
			int paramInt, HttpContext paramHttpContext) {
		boolean retry = true;
		boolean bool1 = false;
		// Attempts past maxRetries stop, so with maxRetries 3 an execution count of 4 returns
		// false. Otherwise a retriable type wins over a non-retriable one, and an exception in
		// neither set, such as a plain IOException, is retried.
		if (paramInt > this.maxRetries)
			retry = false;
		else if (!isInstanceOfAny(retriableExceptions, paramIOException)
				&& isInstanceOfAny(nonRetriableExceptions, paramIOException))
			retry = false;

		// A retry also needs a request stored under http.request in the context; without one the
		// method returns false with no sleep and no stack trace. An approved retry sleeps
		// retryIntervalMs on the calling thread before returning true.
		if (!retry || ((HttpUriRequest) paramHttpContext
				.getAttribute("http.request") != null)) {
			if (retry)
				SystemClock.sleep(this.retryIntervalMs);
			else
				paramIOException.printStackTrace();
			bool1 = retry;
		}
		return bool1;
	}

	static {
		retriableExceptions = new HashSet();
		retriableExceptions.add(NoHttpResponseException.class);
		retriableExceptions.add(UnknownHostException.class);
		retriableExceptions.add(SocketException.class);
		nonRetriableExceptions = new HashSet();
		nonRetriableExceptions.add(InterruptedIOException.class);
		nonRetriableExceptions.add(SSLException.class);
	}
}
