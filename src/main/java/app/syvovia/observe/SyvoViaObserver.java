package app.syvovia.observe;

import a0.l.b.Intrinsics;

import app.post.adapter.SyvoViaAdapter;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaData;
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction;
import com.selrevel.datasource.api.data.profile.SyvoViaResponse;
import com.selrevel.ui.syvovia.SyvoViaFragment;

import java.util.ArrayList;

import r.u.Observer;

public final class SyvoViaObserver implements Observer {
    public final SyvoViaFragment fragment;

    public SyvoViaObserver(SyvoViaFragment syvoViaFragment) {
        this.fragment = syvoViaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SyvoViaFragment fragment = this.fragment;
        SyvoViaResponse.Success success = (SyvoViaResponse.Success) obj;
        SyvoViaAdapter adapter = fragment.adapter;
        // An unset adapter throws here, before any response data is read.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList<SyvoViaData> data = success.getData();
        ArrayList<User> users = success.getIncluded().getUsers();
        ArrayList<SyvoViaInteraction> interactions = success.getIncluded().getInteractions();
        // This appends rather than replaces, so each success adds after existing items. Episodes,
        // users and interactions stay in three separate lists.
        adapter.episodes.addAll(data);
        adapter.users.addAll(users);
        adapter.interactions.addAll(interactions);
        // This is a full refresh, because no item range is reported.
        adapter.notifyDataSetChanged();
    }
}
