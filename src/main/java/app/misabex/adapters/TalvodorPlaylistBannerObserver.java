/*
 * Feeds each emitted playlist list to the fragment's banner and animates the banner container in
 * when there are playlists, out when there are none.
 */
package app.misabex.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TalvodorPlaylistBannerObserver implements Observer {
    public final TalvodorSelectionFragment fragment;

    public TalvodorPlaylistBannerObserver(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        TalvodorSelectionFragment this$0 = this.fragment;
        ArrayList playlists = (ArrayList) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The banner gets the list even when it is empty, so its content is replaced on every
        // emission.
        this$0.getBinding().playlistBanner.setPlaylists(playlists);
        // A null list fails at isEmpty at the latest.
        boolean isEmpty = playlists.isEmpty();
        ConstraintLayout constraintLayout = this$0.getBinding().playListBannerContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.playListBannerContainer");
        if (isEmpty) {
            ViewAnimations.hide(constraintLayout);
        } else {
            ViewAnimations.show(constraintLayout);
        }
    }
}
