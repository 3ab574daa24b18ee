/*
 * Refreshes the edit-camp interest chips whenever the selected-interests map changes. The map's
 * values are copied, in the map's iteration order, into a list that is given to the
 * suggestedInterests view as interest items. The toolbar's end action is then updated.
 */
package app.camp.edit.callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.core.feature.common.data.remote.model.RoomUserItem;

import com.selrevel.refactor.ixnenor.camp.edit.EditCampFragment;
import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class InterestsSelectionObserver implements Observer {
    public final /* synthetic */ EditCampFragment fragment;

    public InterestsSelectionObserver(EditCampFragment editCampFragment) {
        this.fragment = editCampFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        EditCampFragment editCampFragment = this.fragment;
        // Only the values are used and the keys are ignored; a LinkedHashMap keeps the order in
        // which entries were inserted, and the chips follow that order.
        LinkedHashMap<?, RoomUserItem> interests = (LinkedHashMap<?, RoomUserItem>) o;
        Intrinsics.checkNotNullParameter(editCampFragment, "this$0");
        ArrayList arrayList = new ArrayList();
        Collection<RoomUserItem> values = interests.values();
        Intrinsics.checkNotNullExpressionValue(values, "it.values");
        ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator<RoomUserItem> it = values.iterator();
        while (it.hasNext()) {
            RoomUserItem next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            // Each non-null value is appended to the list, so two values become a list of two
            // chips in the same order.
            added.add(Boolean.valueOf(arrayList.add(next)));
        }
        // An empty map produces an empty list, so populate receives no items.
        editCampFragment.getBinding().suggestedInterests.populate(SelectedComponentLegacy.TypeSelectedComponent.INTEREST, arrayList);
        editCampFragment.updateToolbarActionEnd();
    }
}
