/*
 * Observes a profile load and, for the status whose ordinal is 0, writes one Boolean into the view
 * model's isFirstLoad live data. The value is true when the response's included block says they
 * blocked the viewer or the viewer blocked them, or when the loaded user is the signed-in user.
 * Other statuses leave the live data untouched.
 */
package app.profile;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.ProfileIncluded;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileViewModel;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class BlockedStateObserver implements Observer<Object> {
    public final ProfileViewModel viewModel;

    public BlockedStateObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileViewModel viewModel = this.viewModel;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The checks run in order and stop at the first true one. A null Success or a null
        // included block makes that check false, so a response with no data at all yields false.
        if (apiState.getStatus().ordinal() == 0) {
            MutableLiveData<Boolean> liveData = viewModel.isFirstLoad();
            ProfileResponse.Success success = (ProfileResponse.Success) apiState.getData();
            ProfileIncluded included = success != null ? success.getIncluded() : null;
            Boolean valueOf;
            if (included != null && included.getWasBlockedByThem()) {
                valueOf = Boolean.TRUE;
            } else {
                ProfileResponse.Success success2 = (ProfileResponse.Success) apiState.getData();
                ProfileIncluded included2 = success2 != null ? success2.getIncluded() : null;
                if (included2 != null && included2.getBlockedByMe()) {
                    valueOf = Boolean.TRUE;
                } else {
                    // True when the profile shown is the signed-in user's own
                    ProfileResponse.Success success3 = (ProfileResponse.Success) apiState.getData();
                    User data = success3 != null ? success3.getData() : null;
                    // The signed-in id is read from the application-wide preferences at the moment
                    // of the change, not from the view model.
                    valueOf = Boolean.valueOf(data != null && data.getUserId() == ApplicationState.getInstance().getPreferences().getUser().getUserId());
                }
            }
            liveData.setValue(valueOf);
        }
    }

}
