/*
 * LiveData observer that passes each emitted list of items to the profile fragment's adapter
 * through addItems.
 */
package app.misabex.adapter;

import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;

public final class UserMisabexItemsObserver implements Observer<List<MisabexItemModel>> {
    public final UserMisabexProfileFragment fragment;

    public UserMisabexItemsObserver(UserMisabexProfileFragment userMisabexProfileFragment) {
        this.fragment = userMisabexProfileFragment;
    }

    @Override
    public final void onChanged(List<MisabexItemModel> list) {
        // The adapter is looked up on every emission, so it must already exist on the fragment
        // when the first value arrives.
        MisabexAdapter adapter = fragment.getAdapter();
        adapter.addItems(list);
    }
}
