/*
 * Checks HTTPS hostnames by handing each check to the platform's default HostnameVerifier, after
 * first rejecting a null hostname or session with false. One shared INSTANCE is used because the
 * verifier holds no state.
 */
package app.network.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Rejected early so the default verifier is never called with null arguments.
        if (hostname == null || session == null) {
            return false;
        }
        // Delegates to the platform's default hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
