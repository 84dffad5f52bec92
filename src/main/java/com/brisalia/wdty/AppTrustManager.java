/*
 * Wraps the platform's default X.509 trust manager and hands every client check, server check and
 * issuer query straight to it, so a chain is accepted exactly when the default would accept it.
 */
package com.brisalia.wdty;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class AppTrustManager implements X509TrustManager {
  private final X509TrustManager platform;

  AppTrustManager(AppContext context) throws Exception {
    // Delegate to the platform's default trust manager
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // A null KeyStore makes the factory use the system's default set of trusted certificates.
    tmf.init((KeyStore) null);
    platform = (X509TrustManager) tmf.getTrustManagers()[0];
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platform.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // A CertificateException from the default check propagates unchanged and rejects the server's
    // chain.
    platform.checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return platform.getAcceptedIssuers();
  }
}
