/*
 * Hostname verifier installed on the OkHttp client by initHttpClient; each check is handed to the
 * platform's default HTTPS hostname verifier.
 */
package com.brisalia.wdty;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AppHostnameVerifier implements HostnameVerifier {
  final AppContext context;

  AppHostnameVerifier(AppContext context) {
    this.context = context;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    // Delegate to the platform's hostname check
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
