/*
 * Turns the raw byte body delivered by the binary base handler into text and passes it to the
 * string-based onSuccess and onFailure callbacks that subclasses supply. Both handle methods
 * decode with the charset held by the base class. The no-argument constructor sets that charset to
 * UTF-8.
 */
package com.mb.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class HttpResponseHandler extends BinaryResponseHandler {

	public HttpResponseHandler() {
		this("UTF-8");
	}

	public HttpResponseHandler(String paramString) {
		setCharset(paramString);
	}

	/**
	 * Returns null for a null body. For a charset name the platform does not support, it logs and
	 * returns null, so callers get null rather than an exception.
	 */
	public static String decodeResponse(byte[] paramArrayOfByte,
			String paramString) {
		String localString;
		if (paramArrayOfByte == null) {
			localString = null;
		} else {
			try {
				localString = new String(paramArrayOfByte, paramString);
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				Log.e("TextHttpResponseHandler",
						"Encoding response into string failed",
						localUnsupportedEncodingException);
				return null;
			}
		}
		// drop a leading byte order mark
		if ((localString != null) && (localString.startsWith("\ufeff"))) {
			return localString.substring(1);
		}
		return localString;
	}

	public abstract void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			String paramString);

	public abstract void onFailure(int paramInt,
			Header[] paramArrayOfHeader, String paramString,
			Throwable paramThrowable);

	/**
	 * Decodes with whatever charset getCharset returns at the moment the response arrives, so a
	 * later setCharset call affects later responses.
	 */
	@Override
	public void handleSuccess(int paramInt,
			Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
		onSuccess(paramInt, paramArrayOfHeader, decodeResponse(paramArrayOfByte,
				getCharset()));
	}

	/**
	 * A failed response's body is decoded the same way, so onFailure can receive null text
	 * alongside the error.
	 */
	@Override
	public void handleFailure(int paramInt,
			Header[] paramArrayOfHeader, byte[] paramArrayOfByte,
			Throwable paramThrowable) {
		onFailure(paramInt, paramArrayOfHeader, decodeResponse(paramArrayOfByte,
				getCharset()), paramThrowable);
	}
}
