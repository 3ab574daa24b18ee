/*
 * Hostname check that looks up HttpsURLConnection's default verifier on every call and delegates
 * to it. A default replaced later is therefore used from then on.
 */
package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier2 implements HostnameVerifier {
  /**
   * Shared stateless instance.
   */
  public static final PlatformHostnameVerifier2 INSTANCE = new PlatformHostnameVerifier2();

  @Override // javax.net.ssl.HostnameVerifier
  public final boolean verify(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
