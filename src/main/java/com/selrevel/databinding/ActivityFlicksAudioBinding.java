/*
 * Wraps the audio screen's layout: inflate creates the view tree, and bind looks up the one
 * required fragment container and returns a binding holding it with the root, or throws if it is
 * absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;


public final class ActivityFlicksAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostTalvodorFragment;

    private ActivityFlicksAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostTalvodorFragment) {
        this.rootView = rootView;
        this.navHostTalvodorFragment = navHostTalvodorFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlicksAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlicksAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false and added afterwards, so root is the layout's own top
        // view; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_flicks_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlicksAudioBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block to the error path, with id still holding
        // the id that was not found.
        missingId: {
            id = R.id.nav_host_talvodor_fragment;
            FragmentContainerView navHostTalvodorFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostTalvodorFragment == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of any other view type throws
            // ClassCastException.
            return new ActivityFlicksAudioBinding((ConstraintLayout) rootView, navHostTalvodorFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
