/*
 * Click handler that starts UserSuggestionsActivity from the AddCategories activity passed to its
 * constructor; the clicked view is not used.
 */
package app.addcategories;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.addcategories.AddCategories;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

public final class AddCategoriesUserSuggestionsClickListener implements View.OnClickListener {
    public final AddCategories activity;

    public AddCategoriesUserSuggestionsClickListener(AddCategories addCategories) {
        this.activity = addCategories;
    }

    @Override
    public final void onClick(View view) {
        AddCategories addCategories = this.activity;
        Intrinsics.checkNotNullParameter(addCategories, "this$0");
        // The activity serves as both the Intent's context and the caller of startActivity, so the
        // new screen opens on top of it.
        addCategories.startActivity(new Intent(addCategories, UserSuggestionsActivity.class));
    }
}
