/*
 * Refreshes the member suggestions adapter whenever the observed flag changes. The list is taken
 * from the current value of the view model's suggestions LiveData rather than from the observed
 * value.
 */
package app.usersuggestions;

import com.selrevel.model.MemberItem;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

import app.post.adapter.MemberSuggestionsAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class MemberListObserver implements Observer {
    public final UserSuggestionsActivity activity;

    public MemberListObserver(UserSuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserSuggestionsActivity userSuggestionsActivity = this.activity;
        Boolean loaded = (Boolean) value;
        Intrinsics.checkNotNullParameter(userSuggestionsActivity, "this$0");
        // This reads only the current value. If no suggestions have been set yet it is null, and
        // the change is ignored without touching the adapter.
        ArrayList<MemberItem> arrayList = userSuggestionsActivity.getViewModel().getSuggestions().getValue();
        if (arrayList != null) {
            MemberSuggestionsAdapter memberSuggestionsAdapter = userSuggestionsActivity.memberItemAdapter;
            if (memberSuggestionsAdapter != null) {
                Intrinsics.checkNotNullParameter(arrayList, "newData");
                memberSuggestionsAdapter.setMemberItems(arrayList);
                // Tells the attached list to redraw every row from the items just set, not only
                // the rows that changed.
                memberSuggestionsAdapter.notifyDataSetChanged();
                return;
            }
            // Reached when the adapter field is still null, that is, when the observer fires
            // before the activity has created its adapter.
            Intrinsics.throwUninitializedPropertyAccessException("memberItemAdapter");
            throw null;
        }
    }
}
