/*
 * Shows the suggested interests whenever the observed map of items changes. It copies the map's
 * values in the map's iteration order, which for a LinkedHashMap is insertion order, into a new
 * list. It then fills the binding's suggested component with that list as INTEREST items.
 */
package camp.create;

import androidx.lifecycle.Observer;

import app.databinding.InterestsEditBinding;
import app.core.feature.common.data.remote.model.RoomUserItem;
import app.ixnenor.interests.InterestComponentItem;
import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class InterestsObserver implements Observer {
    public final InterestsEditBinding binding;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Keys are ignored and only the values are shown. An empty map still calls populate, with
        // an empty list, which replaces what was shown before.
        InterestsEditBinding this_with = this.binding;
        LinkedHashMap it = (LinkedHashMap) value;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        final ArrayList<InterestComponentItem> arrayList = new ArrayList<>();
        Collection values = it.values();
        Intrinsics.checkNotNullExpressionValue(values, "it.values");
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (RoomUserItem it2 : (Iterable<RoomUserItem>) values) {
            // A null value in the map makes this check throw NullPointerException before anything
            // is populated.
            Intrinsics.checkNotNullExpressionValue(it2, "it");
            arrayList2.add(Boolean.valueOf(arrayList.add(it2)));
        }
        this_with.suggestedInterests.populate(SelectedComponentLegacy.TypeSelectedComponent.INTEREST, arrayList);
    }

    public InterestsObserver(InterestsEditBinding interestsEditBinding) {
        this.binding = interestsEditBinding;
    }
}
