/*
 * Fills the fragment's vertical sound clip section with the loaded clips, titles it with the first
 * entry of the view model's title list, turns on its view-all link and shows the content. Here it
 * is registered by TalvodorCountObserver once the count is known.
 */
package app.misabex.adapters;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TalvodorListObserver implements Observer {
    public final TalvodorSelectionFragment fragment;

    public TalvodorListObserver(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        TalvodorSelectionFragment this$0 = this.fragment;
        List trimmedList = (List) obj;
        int i = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list throws here.
        Intrinsics.checkNotNullExpressionValue(trimmedList, "it");
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(a0.f.j.B0(trimmedList, 3));
        this$0.getBinding().soundclipsSection.setDelegateListener(this$0);
        CustomViewPlaylistHomeSectionVertical customViewPlaylistHomeSectionVertical = this$0.getBinding().soundclipsSection;
        ArrayList<String> titles = this$0.getViewModel().titleLiveData.getValue();
        java.lang.String value;
        // A missing title list or a null first title gives an empty title; an empty title list
        // makes get(0) throw.
        if (titles == null || (value = titles.get(0)) == null) {
            value = "";
        }
        customViewPlaylistHomeSectionVertical.setTitleVertical(value);
        this$0.getBinding().soundclipsSection.setDataVertical(arrayList);
        // View-all is switched on here because the empty-list path in TalvodorCountObserver hides
        // it.
        this$0.getBinding().soundclipsSection.setViewAllVisibility(true);
        this$0.showContent();
    }
}
