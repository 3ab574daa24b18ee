/*
 * Search consumer that rebuilds the sheet's visible list whenever the search input emits. It
 * ignores the emitted value and rereads the current text from binding.searchInput. It filters
 * sheet.raisedHands, the full list from the last load, and never the adapter's current list.
 * Because of that, both narrowing and widening the query work from the same source. The matches
 * replace adapter.users, which the observer's Cancel and Accept lookups then search. A null
 * binding or adapter throws UninitializedPropertyAccessException.
 */
package app.lantaren.raisedhand;

import app.databinding.SearchListBinding2;
import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandBottomSheet;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__IndentKt;

import x.e.y.d;

public final class RaisedHandSearchConsumer implements d {
    public final RaisedHandBottomSheet sheet;

    public RaisedHandSearchConsumer(RaisedHandBottomSheet raisedHandBottomSheet) {
        this.sheet = raisedHandBottomSheet;
    }

    @Override // x.e.y.d
    public final void accept(Object obj) {
        RaisedHandBottomSheet raisedHandBottomSheet = this.sheet;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.i(raisedHandBottomSheet, "this$0");
        SearchListBinding2 searchListBinding2 = raisedHandBottomSheet.binding;
        if (searchListBinding2 != null) {
            // The text is read from the view, so the value passed to accept is only a trigger.
            String query = searchListBinding2.searchInput.getText().toString();
            Iterable iterable = raisedHandBottomSheet.raisedHands;
            ArrayList arrayList = new ArrayList();
            // Match the query against the user name or the full name, ignoring case
            for (Object item : iterable) {
                RaiseHandRequest request = (RaiseHandRequest) item;
                // Locale.ROOT makes lowercasing the same on every device locale. For example, a
                // Turkish locale would otherwise turn "I" into a dotless i.
                Locale locale = Locale.ROOT;
                String lowerName = request.getName().toLowerCase(locale);
                boolean z = false;
                Intrinsics.h(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerQuery = query.toLowerCase(locale);
                Intrinsics.h(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // The full name is checked only when the name check fails. Either one passing
                // keeps the item.
                if ((StringsKt__IndentKt.c(lowerName, lowerQuery, false, 2)) || (StringsKt__IndentKt.c(request.getFullname().toLowerCase(locale), query.toLowerCase(locale), false, 2))) {
                    z = true;
                }
                if (z) {
                    arrayList.add(item);
                }
            }
            List filtered = a0.f.j.N0(arrayList);
            RaisedHandUsersAdapter raisedHandUsersAdapter = raisedHandBottomSheet.adapter;
            if (raisedHandUsersAdapter != null) {
                Intrinsics.i(filtered, "newUsers");
                // Replacing the adapter's list also narrows the rows that Cancel and Accept in the
                // observer can find.
                raisedHandUsersAdapter.users = filtered;
                raisedHandUsersAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.p("adapter");
            throw null;
        }
        Intrinsics.p("binding");
        throw null;
    }
}
