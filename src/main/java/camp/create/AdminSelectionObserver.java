/*
 * Shows the currently selected admins as chips whenever the observed user list changes.
 */
package camp.create;

import androidx.lifecycle.Observer;

import app.databinding.InterestsEditBinding;
import app.ixnenor.interests.InterestComponentItem;
import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AdminSelectionObserver implements Observer {
    public final InterestsEditBinding binding;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // It keeps only the UserDv entries whose nested user is marked selected, preserving their
        // order. It then fills the binding's selected component with them using the ADMIN type.
        InterestsEditBinding this_with = this.binding;
        List it = (List) value;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // The list is typed as InterestComponentItem, so the UserDv entries added to it must be
        // that type. Each change builds a new list.
        final ArrayList<InterestComponentItem> arrayList = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // For example, given users A (selected), B (not selected) and C (selected), the list
            // passed on is A, C. An empty or fully unselected list still calls populate, with an
            // empty list.
            if (((UserDv) next).getUser().isSelected()) {
                arrayList2.add(next);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        for (UserDv it3 : (ArrayList<UserDv>) arrayList2) {
            arrayList3.add(Boolean.valueOf(arrayList.add(it3)));
        }
        // The list is replaced on every change rather than added to.
        this_with.selectedInterests.populate(SelectedComponentLegacy.TypeSelectedComponent.ADMIN, arrayList);
    }

    public AdminSelectionObserver(InterestsEditBinding interestsEditBinding) {
        this.binding = interestsEditBinding;
    }
}
