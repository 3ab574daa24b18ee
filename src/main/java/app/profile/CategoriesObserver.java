/*
 * Reacts to each categories ApiResource emitted for the profile fragment according to its status
 * ordinal. Ordinal 0 reads the payload as a CategoriesResponse.Success and updates textCategory in
 * the fragment's binding; ordinal 1 shows the error string as a message; any other ordinal changes
 * nothing.
 */
package app.profile;

import android.text.TextUtils;
import android.content.Context;
import android.view.View;

import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.CategoriesResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.Observer;

import app.databinding.ProfileBinding;
import app.gallery.model2.CategoryItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the category names as one comma-separated line in textCategory, or hides textCategory when the
 * text is empty.
 */
public final class CategoriesObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public CategoriesObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Branching is on the enum's position, so reordering the status constants changes which
        // branch runs.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ProfileFragment profileFragment = this$0;
                Context context = profileFragment.getContext();
                // getContext is null once the fragment is detached, and the message then falls
                // back to an empty string instead of failing.
                String string = context != null ? context.getString(R.string.error) : null;
                if (string == null) {
                    string = "";
                }
                profileFragment.showMessage(string);
                return;
            }
            return;
        }
        // Names are collected in response order. A null payload leaves the list empty, which hides
        // textCategory.
        ArrayList categoryItem = new ArrayList();
        CategoriesResponse.Success success = (CategoriesResponse.Success) resource.getData();
        if (success != null) {
            Iterator<CategoryItem> it = success.getData().iterator();
            while (it.hasNext()) {
                categoryItem.add(it.next().getCategoriesAttribute().getName());
            }
        }
        // For the names Art and Music the result is "Art, Music"; a single name gets no separator.
        String categoryString = TextUtils.join(", ", categoryItem);
        // Emptiness is tested on the joined text, not on the list: one empty name hides the view,
        // while two empty names join to ", " and show it.
        boolean isEmpty = categoryString.length() == 0;
        if (isEmpty) {
            ProfileBinding profileBinding = this$0.binding;
            if (profileBinding != null) {
                profileBinding.textCategory.setVisibility(View.GONE);
                return;
            }
            // A binding that is not yet set throws UninitializedPropertyAccessException; the throw
            // null that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProfileBinding profileBinding2 = this$0.binding;
        if (profileBinding2 != null) {
            profileBinding2.textCategory.setVisibility(View.VISIBLE);
            // The binding is read again from the fragment and checked once more before the text is
            // written.
            ProfileBinding profileBinding3 = this$0.binding;
            if (profileBinding3 != null) {
                profileBinding3.textCategory.setText(categoryString);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
