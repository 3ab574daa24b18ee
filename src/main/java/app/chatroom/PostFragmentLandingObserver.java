/*
 * Opens the profile screen for a user id emitted by the observed data and builds the intent with
 * the fragment's context. The raw Object is cast to Integer, so any other type fails with
 * ClassCastException and null fails on intValue.
 */
package app.chatroom;

import android.content.Context;

import com.selrevel.refactor.post.PostFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import androidx.lifecycle.Observer;

public final class PostFragmentLandingObserver implements Observer {
    public final PostFragment postFragment;

    public PostFragmentLandingObserver(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onChanged(Object userId) {
        PostFragment postFragment = this.postFragment;
        Integer id = (Integer) userId;
        Context requireContext = postFragment.requireContext();
        postFragment.startActivity(LandingContainer.Companion.createProfileIntent(requireContext, true, id.intValue(), null, null, null));
    }
}
