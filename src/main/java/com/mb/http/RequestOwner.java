/*
 * A runnable that sends one request through the shared client and passes the outcome to its
 * handler, between onStart and onFinish.
 */
package com.mb.http;

import java.io.IOException;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;

public class RequestOwner implements Runnable {
	private final AbstractHttpClient client;
	private final HttpUriRequest request;
	private final ResponseHandlerInterface handler;
	/**
	 * Volatile because run() writes it on a pool thread while other threads read it through
	 * isFinished.
	 */
	private volatile boolean finished;

	public RequestOwner(AbstractHttpClient paramClient, HttpUriRequest paramRequest,
			ResponseHandlerInterface paramHandler) {
		this.client = paramClient;
		this.request = paramRequest;
		this.handler = paramHandler;
	}

	@Override
	public void run() {
		this.handler.onStart();
		try {
			this.handler.sendResponseMessage(this.client.execute(this.request));
		} catch (IOException localIOException) {
			// Transport failures report status 0 with no headers or body, because no HTTP response
			// exists.
			this.handler.sendFailureMessage(0, null, null, localIOException);
		}
		// Runs after both the response path and the IOException path.
		this.handler.onFinish();
		this.finished = true;
	}

	public boolean isFinished() {
		return this.finished;
	}

	public boolean isCancelled() {
		return this.handler.isCancelled();
	}
}
