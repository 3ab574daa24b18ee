package app.misabex.adapter;

import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment;

import java.util.List;

import r.u.g0;

/**
 * Each emitted List goes to the fragment's adapter through addItems; the adapter is looked up on
 * every change.
 */
public final class UserMisabexItemsObserver implements g0 {
    public final UserMisabexProfileFragment fragment;

    public UserMisabexItemsObserver(UserMisabexProfileFragment userMisabexProfileFragment) {
        this.fragment = userMisabexProfileFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        List list = (List) obj;
        MisabexAdapter adapter = fragment.getAdapter();
        adapter.addItems(list);
    }
}
