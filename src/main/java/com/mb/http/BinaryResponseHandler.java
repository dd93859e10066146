/*
 * Turns a raw Apache HttpResponse into two abstract callbacks that subclasses implement.
 * sendResponseMessage reads the whole entity into memory and routes the response by its status
 * code, while sendFailureMessage passes transport errors straight to handleFailure. The finished
 * flag changes only in onFinish, which RequestOwner calls after either path. isCancelled is fixed
 * at false, and the charset is only stored and returned here, since the body is passed on as raw
 * bytes.
 */
package com.mb.http;

import java.io.IOException;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

public abstract class BinaryResponseHandler implements ResponseHandlerInterface {

	/**
	 * Defaults to UTF-8 and is not applied to the body anywhere in this class.
	 */
	private String charset = "UTF-8";
	private boolean finished;

	public String getCharset() {
		return this.charset;
	}

	public void setCharset(String paramString) {
		this.charset = paramString;
	}

	public abstract void handleSuccess(int paramInt,
			Header[] paramArrayOfHeader, byte[] paramArrayOfByte);

	public abstract void handleFailure(int paramInt,
			Header[] paramArrayOfHeader, byte[] paramArrayOfByte,
			Throwable paramThrowable);

	// a 2xx body goes to handleSuccess, any other answer to handleFailure
	@Override
	public void sendResponseMessage(HttpResponse paramHttpResponse) {
		StatusLine status = paramHttpResponse.getStatusLine();
		Header[] headers = paramHttpResponse.getAllHeaders();
		// The body stays null when the response has no entity, so success handlers must also
		// accept a null body.
		byte[] body = null;
		try {
			if (paramHttpResponse.getEntity() != null)
				body = EntityUtils.toByteArray(paramHttpResponse.getEntity());
		} catch (IOException localIOException) {
			// A failed read drops any partial body and reports the response's own status with the
			// IOException. The return stops the status check below from also firing a callback.
			sendFailureMessage(status.getStatusCode(), headers, null, localIOException);
			return;
		}
		// For example, 204 goes to handleSuccess, while 304 goes to handleFailure with an
		// HttpResponseException that carries 304 and the reason phrase.
		if (status.getStatusCode() >= 200 && status.getStatusCode() < 300)
			handleSuccess(status.getStatusCode(), headers, body);
		else
			handleFailure(status.getStatusCode(), headers, body,
					new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()));
	}

	@Override
	public void sendFailureMessage(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte, Throwable paramThrowable) {
		handleFailure(paramInt, paramArrayOfHeader, paramArrayOfByte, paramThrowable);
	}

	@Override
	public boolean isFinished() {
		return this.finished;
	}

	@Override
	public void onFinish() {
		this.finished = true;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	// the hooks below are not used by this app's handlers
	@Override
	public void handleResponseFrom(ResponseHandlerInterface paramResponseHandlerInterface,
			HttpResponse paramHttpResponse) {
	}

	@Override
	public void handleFailureResponse(ResponseHandlerInterface paramResponseHandlerInterface,
			HttpResponse paramHttpResponse) {
	}

	@Override
	public void setRequestUri(URI paramURI) {
	}

	@Override
	public void setResponseHeaders(Header[] paramArrayOfHeader) {
	}

	@Override
	public void onProgress(int paramInt) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onCancel() {
	}
}
