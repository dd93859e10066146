/*
 * Builds an HTTPS socket factory for the HTTP client whose sockets come from a private TLS
 * context. That context checks server certificates against the platform's default trust store
 * through PlatformTrustManager. createSocketFactory is the entry point: it wraps an empty key
 * store, turns on browser-compatible host name checks, and falls back to the client library's
 * default factory if construction fails. Both createSocket overloads use sslContext instead of the
 * parent's context.
 */
package com.mb.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class PlatformSslSocketFactory extends SSLSocketFactory {
	/**
	 * Created by a field initializer, so it exists as soon as super returns and before the
	 * constructor body initializes it; the constructor declares NoSuchAlgorithmException for this
	 * call.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public PlatformSslSocketFactory(KeyStore truststore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		PlatformTrustManager trustManager = new PlatformTrustManager(this);
		sslContext.init(null, new TrustManager[] { trustManager }, null);
	}

	/**
	 * Returns a key store of the platform default type loaded with no data; any failure is printed
	 * and yields null.
	 */
	public static KeyStore createEmptyKeyStore() {
		KeyStore localKeyStore = null;
		try {
			localKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			localKeyStore.load(null, null);
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
		}
		return localKeyStore;
	}

	/**
	 * Any throwable during construction, including one caused by a null key store, is printed and
	 * replaced by the library's default factory, so a failure here does not reach the caller.
	 */
	public static SSLSocketFactory createSocketFactory() {
		SSLSocketFactory localSSLSocketFactory = null;
		try {
			localSSLSocketFactory = new PlatformSslSocketFactory(createEmptyKeyStore());
			localSSLSocketFactory.setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
			localSSLSocketFactory = SSLSocketFactory.getSocketFactory();
		}
		return localSSLSocketFactory;
	}

	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket paramSocket, String paramString, int paramInt, boolean paramBoolean) throws IOException {
		// The cast holds because the context's socket factory produces SSL sockets; if verify
		// rejects the host it throws an IOException and the socket is not returned.
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(paramSocket, paramString, paramInt, paramBoolean);
		// layered sockets skip the base class, so the host name is checked here
		getHostnameVerifier().verify(paramString, sslSocket);
		return sslSocket;
	}
}
