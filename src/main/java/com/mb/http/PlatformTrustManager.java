/*
 * Adapts the platform's default X.509 trust manager so PlatformSslSocketFactory can plug it into
 * its own TLS context. Every check and the accepted-issuer list are passed straight through to it.
 */
package com.mb.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
	final PlatformSslSocketFactory owner;
	private final X509TrustManager platformTrustManager;

	PlatformTrustManager(PlatformSslSocketFactory socketFactory)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.owner = socketFactory;
		// Initializing with a null key store makes the factory use the system's default trust
		// anchors. The first manager returned is cast to X509TrustManager, which throws
		// ClassCastException if it is of another type.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		this.platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
	}

	@Override
	public void checkClientTrusted(
			X509Certificate[] paramArrayOfX509Certificate, String paramString)
			throws CertificateException {
		this.platformTrustManager.checkClientTrusted(paramArrayOfX509Certificate, paramString);
	}

	@Override
	public void checkServerTrusted(
			X509Certificate[] paramArrayOfX509Certificate, String paramString)
			throws CertificateException {
		this.platformTrustManager.checkServerTrusted(paramArrayOfX509Certificate, paramString);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.platformTrustManager.getAcceptedIssuers();
	}
}
