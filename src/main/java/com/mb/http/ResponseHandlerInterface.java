/*
 * Declares what a response handler exposes: taking an HttpResponse or a failure with status,
 * headers and body bytes, recording the request URI and response headers, reporting whether it is
 * finished or cancelled, and receiving start, progress, finish and cancel callbacks.
 */
package com.mb.http;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public abstract interface ResponseHandlerInterface {

	public abstract void handleResponseFrom(
			ResponseHandlerInterface paramResponseHandlerInterface,
			HttpResponse paramHttpResponse);

	public abstract void setRequestUri(URI paramURI);

	public abstract void sendResponseMessage(HttpResponse paramHttpResponse);

	public abstract void setResponseHeaders(Header[] paramArrayOfHeader);

	public abstract boolean isFinished();

	public abstract void onProgress(int paramInt);

	public abstract void sendFailureMessage(int paramInt,
			Header[] paramArrayOfHeader, byte[] paramArrayOfByte,
			Throwable paramThrowable);

	public abstract void handleFailureResponse(
			ResponseHandlerInterface paramResponseHandlerInterface,
			HttpResponse paramHttpResponse);

	public abstract boolean isCancelled();

	public abstract void onStart();

	public abstract void onFinish();

	public abstract void onCancel();
}
