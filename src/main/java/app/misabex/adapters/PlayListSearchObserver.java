/*
 * Shows playlist search results: a non-empty list of sound clips is copied into a new ArrayList,
 * handed to the clips section with the fragment as its delegate, then the content group is
 * animated in and the skeleton placeholder animated out.
 */
package app.misabex.adapters;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

import com.selrevel.refactor.misabex.soundclip.selector.PlayListFragment;
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayListSearchObserver implements Observer {
    public final PlayListFragment fragment;

    public PlayListSearchObserver(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        PlayListFragment this$0 = this.fragment;
        List<SoundclipsResponse.SoundClip> soundclipsItems = (List) obj;
        int i = PlayListFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On null or empty results only a short toast appears; the skeleton and content views are
        // left as they were.
        if (soundclipsItems == null || soundclipsItems.isEmpty()) {
            Toast.makeText(this$0.getActivity(), "Error searching. Try again.", 0).show();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(soundclipsItems, "soundclipsItems");
        // The section receives its own copy, so later changes to the emitted list do not reach it.
        ArrayList<SoundclipsResponse.SoundClip> arrayList = new ArrayList<>();
        arrayList.addAll(soundclipsItems);
        this$0.getBinding().soundclipsSection.setDataVertical(arrayList);
        this$0.getBinding().soundclipsSection.setDelegateListener(this$0);
        Group group = this$0.getBinding().contentGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.contentGroup");
        ViewAnimations.show(group);
        View view = this$0.getBinding().skeleton;
        Intrinsics.checkNotNullExpressionValue(view, "binding.skeleton");
        ViewAnimations.hide(view);
    }
}
