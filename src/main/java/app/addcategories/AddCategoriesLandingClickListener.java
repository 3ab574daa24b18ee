/*
 * Click handler that opens the LandingContainer activity from the AddCategories activity it was
 * built with, using an explicit Intent.
 */
package app.addcategories;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.addcategories.AddCategories;
import com.selrevel.ui.landing.view.LandingContainer;

public final class AddCategoriesLandingClickListener implements View.OnClickListener {
    public final AddCategories activity;

    public AddCategoriesLandingClickListener(AddCategories addCategories) {
        this.activity = addCategories;
    }

    @Override
    public final void onClick(View view) {
        AddCategories addCategories = this.activity;
        // Fails fast with an exception if the stored activity is null, before any Intent is built.
        Intrinsics.checkNotNullParameter(addCategories, "this$0");
        addCategories.startActivity(new Intent(addCategories, LandingContainer.class));
    }
}
