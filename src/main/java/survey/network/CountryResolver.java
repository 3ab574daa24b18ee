package survey.network;

import app.core.network.request.Request;
import app.core.util.Logger;
import survey.network.service.AnimationListener;
import survey.network.service.CountryRequestCallback;

public class CountryResolver {

    public CountryResolverListener listener;

    public CountryResolver(CountryResolverListener listener) {
        this.listener = listener;
    }

    /**
     * Returns immediately after sending a GET to /resolve_ip; the outcome reaches
     * CountryResolverCallback, which holds this resolver.
     */
    public void resolveCountry() {
        AnimationListener service = AnimationListener.getInstance();
        CountryResolverCallback callback = new CountryResolverCallback(this);
        Logger.log("IBG-Surveys", "Resolving the IP to get country information");
        Request.Builder builder = new Request.Builder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        Request request = new Request(builder);
        // Uses the same channel name and type as the surveys fetch.
        service.networkManager.doRequest("SURVEYS", 1, request, new CountryRequestCallback(callback));
    }

}
