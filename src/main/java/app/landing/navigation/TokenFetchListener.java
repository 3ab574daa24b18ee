/*
 * Completion handler for a task that yields a messaging token. On success it posts the token, with
 * platform "android", to the backend's user-token endpoint through the app's ApiService.
 */
package app.landing.navigation;

import android.app.Activity;

import com.selrevel.datasource.api.base.ApiService;
import com.selrevel.datasource.model.NotificationTokenBody;

import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.landing.view.LandingContainer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class TokenFetchListener implements OnCompleteListener<String> {
    public final LandingContainer landingContainer;

    public TokenFetchListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Activity activity = this.landingContainer;
        // A failed task or a null token sends nothing, and nothing here retries it.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because on a failed task it throws.
            String token = task.getResult();
            ApiService apiService = ApplicationState.getInstance().getApiService();
            if (token != null) {
                // Register the messaging token with the backend
                Single<Response<ResponseBody>> request = apiService.getv2Services()
                        .postUserToken(new NotificationTokenBody(token, "android")).subscribeOn(Schedulers.io());
                // The request gets the io scheduler and then the main-thread scheduler.
                // ResultConsumer and LandingErrorReporter are its callbacks.
                request.observeOn(AndroidSchedulers.mainThread()).subscribe(ResultConsumer.INSTANCE, LandingErrorReporter.INSTANCE);
            }
        }
    }
}
