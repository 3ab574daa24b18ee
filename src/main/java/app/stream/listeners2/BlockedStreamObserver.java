/*
 * Reacts to a RecordedBlockedModel arriving at onChanged. When the blocked content creator's id
 * matches the owner of the stream this fragment shows, the stream is marked "ended" and blocked
 * for the current viewer, interactions are turned off and the ended state is displayed. A block
 * for anyone else's stream leaves this page untouched.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.models.RecordedBlockedModel;

import app.stream.ui.StreamUiModel;

public final class BlockedStreamObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        RecordedBlockedModel recordedBlockedModel = (RecordedBlockedModel) t;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // The numeric creator id is turned into text so it can be compared with the String
        // ownerId. For example, creator id 42 becomes "42" and matches only an ownerId of "42";
        // with no stream model the comparison is against null.
        String valueOf = String.valueOf(recordedBlockedModel.getContentCreatorId());
        StreamUiModel streamUiModel = viewPagerStreamViewItemFragment.getViewModel().streamUiModel;
        if (a0.l.b.f.d(valueOf, streamUiModel != null ? streamUiModel.ownerId : null)) {
            // streamUiModel is read again before each write, and each write checks for null on its
            // own.
            StreamUiModel streamUiModel2 = viewPagerStreamViewItemFragment.getViewModel().streamUiModel;
            if (streamUiModel2 != null) {
                streamUiModel2.setStreamState("ended");
            }
            StreamUiModel streamUiModel3 = viewPagerStreamViewItemFragment.getViewModel().streamUiModel;
            if (streamUiModel3 != null) {
                streamUiModel3.isBlockedForMe = true;
            }
            // Interactions are switched off before the ended state is shown, so the viewer cannot
            // act on the ended stream.
            viewPagerStreamViewItemFragment.setInteractionsEnabled(false);
            viewPagerStreamViewItemFragment.showEndedState();
        }
    }

    public BlockedStreamObserver(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
