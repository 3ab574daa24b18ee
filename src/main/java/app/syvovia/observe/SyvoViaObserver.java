/*
 * Observer that adds a successful response's episodes, users and interactions to the fragment's
 * EpisodesAdapter, then redraws the list.
 */
package app.syvovia.observe;

import kotlin.jvm.internal.Intrinsics;

import app.post.adapter.EpisodesAdapter;

import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaData;
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction;
import com.selrevel.datasource.api.data.profile.SyvoViaResponse;
import com.selrevel.ui.syvovia.SyvoViaFragment;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class SyvoViaObserver implements Observer<SyvoViaResponse.Success> {
    public final SyvoViaFragment fragment;

    public SyvoViaObserver(SyvoViaFragment syvoViaFragment) {
        this.fragment = syvoViaFragment;
    }

    @Override
    public final void onChanged(SyvoViaResponse.Success success) {
        SyvoViaFragment fragment = this.fragment;
        EpisodesAdapter adapter = fragment.adapter;
        // adapter is a late-initialised field. A response that arrives before it is set throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList<SyvoViaData> data = success.getData();
        ArrayList<User> users = success.getIncluded().getUsers();
        ArrayList<SyvoViaInteraction> interactions = success.getIncluded().getInteractions();
        // Items are appended, never replaced, so each response adds to what earlier ones
        // delivered. Delivering the same response twice adds its items twice.
        adapter.getEpisodes().addAll(data);
        adapter.getUsers().addAll(users);
        adapter.getInteractions().addAll(interactions);
        // The whole list is rebound because no changed ranges are tracked.
        adapter.notifyDataSetChanged();
    }
}
