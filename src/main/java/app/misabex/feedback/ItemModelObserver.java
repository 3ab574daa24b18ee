/*
 * Spreads one feed item model across the item view model's LiveData fields: title, audio name and
 * cover, the isMuted flag, badge flags, the "@"-prefixed display name, follow state and ownership.
 * It also requests that item's interactions by id. All updates use postValue, so the observer may
 * run off the main thread.
 */
package app.misabex.feedback;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

public final class ItemModelObserver implements Observer {
    public final MisabexItemViewModel viewModel;

    public ItemModelObserver(MisabexItemViewModel misabexItemViewModel) {
        this.viewModel = misabexItemViewModel;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexItemViewModel misabexItemViewModel = this.viewModel;
        MisabexItemModel model = (MisabexItemModel) object;
        Intrinsics.checkNotNullParameter(misabexItemViewModel, "this$0");
        misabexItemViewModel.getTitleText().postValue(model.getTitle());
        // With audio present, isLoading becomes true and the user name and image come from the
        // audio. Without audio, only isLoading is set to false and the name and image keep their
        // old values.
        if (model.getAudio() != null) {
            misabexItemViewModel.isLoading.postValue(Boolean.TRUE);
            misabexItemViewModel.getUserName().postValue(model.getAudio().getTitle());
            misabexItemViewModel.getUserImage().postValue(model.getAudio().getCover());
        } else {
            misabexItemViewModel.isLoading.postValue(Boolean.FALSE);
        }
        // The item's isMuted flag goes into hasError, which VolumeApplier reads as its mute
        // signal.
        misabexItemViewModel.getHasError().postValue(model.isMuted());
        int id = model.getId();
        misabexItemViewModel.getInteractions(id);
        String badge = model.getUser().getBadge();
        // A blue badge sets only isEnabled and a gold badge sets only isSaved, leaving the other
        // flag as it was. Any other badge, including null, clears both.
        if (Intrinsics.areEqual(badge, "blue")) {
            misabexItemViewModel.isEnabled().postValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(badge, "gold")) {
            misabexItemViewModel.isSaved().postValue(Boolean.TRUE);
        } else {
            misabexItemViewModel.isEnabled().postValue(Boolean.FALSE);
            misabexItemViewModel.isSaved().postValue(Boolean.FALSE);
        }
        // For example, a display name "name" becomes "@name".
        String description = new StringBuilder().append('@').append(model.getUser().getDisplayName()).toString();
        misabexItemViewModel.getDescription().postValue(description);
        misabexItemViewModel.isFollowing().postValue(model.getUser().isFollowing());
        // True only when the item's user id equals the signed-in user's id from the stored
        // preferences.
        boolean isOwnItem = model.getUser().getId() == ApplicationState.getInstance().getPreferences().getUser().getUserId();
        misabexItemViewModel.getCanInteract().postValue(isOwnItem);
    }
}
