/*
 * Resolves country information by sending a GET to /resolve_ip through the network manager of the
 * shared AnimationListener service, tagged SURVEYS. The response reaches a CountryResolverCallback
 * bound to this resolver through a CountryRequestCallback wrapper. The listener given at
 * construction is kept for that callback chain.
 */
package survey.network;

import app.sdk.core.network.request.Request2;
import app.media2.CoreUtils;
import survey.network.service.AnimationListener;
import survey.network.service.CountryRequestCallback;

public class CountryResolver {

    public CountryResolverListener listener;

    public CountryResolver(CountryResolverListener listener) {
        this.listener = listener;
    }

    public void resolveCountry() {
        AnimationListener service = AnimationListener.getInstance();
        CountryResolverCallback callback = new CountryResolverCallback(this);
        CoreUtils.logDebug("IBG-Surveys", "Resolving the IP to get country information");
        Request2.Builder builder = new Request2.Builder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        Request2 request = new Request2(builder);
        service.networkManager.doRequest("SURVEYS", 1, request, new CountryRequestCallback(callback));
    }

}
