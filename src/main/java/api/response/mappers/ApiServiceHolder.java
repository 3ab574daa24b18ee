package api.response.mappers;

import com.selrevel.datasource.api.base.ApiService;

/** Holds the app's API clients for the publish screen's upload. */
public final class ApiServiceHolder {
    public final ApiService apiService;

    public ApiServiceHolder(ApiService apiService) {
        this.apiService = apiService;
    }
}
