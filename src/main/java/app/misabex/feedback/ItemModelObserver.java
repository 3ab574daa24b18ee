package app.misabex.feedback;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemViewModel$getInteractions$1;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies one item model into the view model's display fields and starts fetching interactions.
 */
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
        misabexItemViewModel.titleText.j(model.getTitle());
        // Without audio, userName and userImage keep whatever they held before.
        if (model.getAudio() != null) {
            misabexItemViewModel.isLoading.j(Boolean.TRUE);
            misabexItemViewModel.userName.j(model.getAudio().getTitle());
            misabexItemViewModel.userImage.j(model.getAudio().getCover());
        } else {
            misabexItemViewModel.isLoading.j(Boolean.FALSE);
        }
        // hasError carries the item's muted flag, which VolumeApplier reads as mute.
        misabexItemViewModel.hasError.j(model.isMuted());
        int id = model.getId();
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(misabexItemViewModel), null, null, new MisabexItemViewModel$getInteractions$1(misabexItemViewModel, id, null), 3, null);
        String badge = model.getUser().getBadge();
        // "blue" sets only isEnabled and "gold" sets only isSaved. Any other badge, including
        // null, clears both.
        if (Intrinsics.areEqual(badge, "blue")) {
            misabexItemViewModel.isEnabled.j(Boolean.TRUE);
        } else if (Intrinsics.areEqual(badge, "gold")) {
            misabexItemViewModel.isSaved.j(Boolean.TRUE);
        } else {
            misabexItemViewModel.isEnabled.j(Boolean.FALSE);
            misabexItemViewModel.isSaved.j(Boolean.FALSE);
        }
        // A display name "fan" gives "@fan".
        String description = new StringBuilder().append('@').append(model.getUser().getDisplayName()).toString();
        misabexItemViewModel.description.j(description);
        misabexItemViewModel.isFollowing.j(model.getUser().isFollowing());
        // True only when the item's owner id equals the signed-in session user's id.
        boolean isOwnItem = model.getUser().getId() == ApplicationState.getInstance().getPreferences().getUser().getUserId();
        misabexItemViewModel.canInteract.j(isOwnItem);
    }
}
