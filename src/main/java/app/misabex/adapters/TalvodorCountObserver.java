/*
 * Three paths follow a non-null content list: with items and a count, clips are loaded for that
 * count and TalvodorListObserver takes over; with items but no count, the content is shown as is;
 * with no items, the section's title and view-all link are hidden before showing it.
 */
package app.misabex.adapters;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides how the talvodor section is filled once the content list arrives.
 */
public final class TalvodorCountObserver implements Observer {
    public final TalvodorSelectionFragment fragment;

    public TalvodorCountObserver(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        TalvodorSelectionFragment this$0 = this.fragment;
        Collection contentList = (ArrayList) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list is ignored and showContent is not called.
        if (contentList != null) {
            if (!contentList.isEmpty()) {
                // The count is read once, when the list arrives, not observed; a null count falls
                // through to showContent.
                Integer value = this$0.getViewModel().countLiveData.getValue();
                Integer num = null;
                if (value != null) {
                    num = Integer.valueOf(value.intValue());
                }
                if (num != null) {
                    // The content is shown once the songclips have loaded
                    this$0.getViewModel().loadSongclips(num).observe(this$0.getViewLifecycleOwner(), new TalvodorListObserver(this$0));
                    return;
                }
            } else {
                this$0.getBinding().soundclipsSection.setTitleVisibility(false);
                this$0.getBinding().soundclipsSection.setViewAllVisibility(false);
            }
            this$0.showContent();
        }
    }
}
