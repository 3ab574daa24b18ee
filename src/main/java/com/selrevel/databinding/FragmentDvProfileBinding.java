/*
 * Base type for the fragment_dv_profile layout. It holds a final reference to each profile view
 * (counts, follow and subscribe buttons, images, text fields) and offers static inflate and bind
 * entry points. A concrete subclass finds the views and passes them to the constructor. The
 * non-deprecated overloads forward to the deprecated ones with a null binding component. Those in
 * turn reach ViewDataBinding's inflateInternal or the inherited bind, always with
 * R.layout.fragment_dv_profile, so the result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentDvProfileBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;
    @NonNull
    public final TextView follow;
    @NonNull
    public final ImageButton muteBtn;
    @NonNull
    public final TextView postTag;
    @NonNull
    public final TextView postsCount;
    @NonNull
    public final TextView realname;
    @NonNull
    public final TextView subscribe;
    @NonNull
    public final TextView unfollow;
    @NonNull
    public final TextView unsubscribe;
    @NonNull
    public final ImageView verified;
    @NonNull
    public final TextView website;
    @NonNull
    public final LinearLayout followersContainer;
    @NonNull
    public final TextView followersCount;
    @NonNull
    public final LinearLayout followingContainer;
    @NonNull
    public final TextView followingCount;
    @NonNull
    public final Guideline guideline24;
    @NonNull
    public final ImageView imageProfile;
    @NonNull
    public final ImageView messages;
    @NonNull
    public final ImageView notifications;
    @NonNull
    public final LinearLayout postContainer;



    /**
     * Parameters come in a different order from the field declarations. A subclass must pass each
     * view in this exact positional order, because many parameters share a type and a wrong order
     * would still compile while wiring the wrong view to a field.
     */
    public FragmentDvProfileBinding(@NonNull Object bindingComponent, @NonNull View root,
                                       int localFieldCount, @NonNull TextView description, @NonNull TextView follow,
                                       @NonNull LinearLayout followersContainer, @NonNull TextView followersCount,
                                       @NonNull LinearLayout followingContainer, @NonNull TextView followingCount,
                                       @NonNull Guideline guideline24, @NonNull ImageView imageProfile,
                                       @NonNull ImageView messages, @NonNull ImageButton muteBtn,
                                       @NonNull ImageView notifications, @NonNull LinearLayout postContainer,
                                       @NonNull TextView postTag, @NonNull TextView postsCount,
                                       @NonNull TextView realname, @NonNull TextView subscribe,
                                       @NonNull TextView unfollow, @NonNull TextView unsubscribe,
                                       @NonNull ImageView verified, @NonNull TextView website) {
        // The base gets the component, the root and the observed-field count before the view
        // fields are assigned, and each field is then set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.follow = follow;
        this.followersContainer = followersContainer;
        this.followersCount = followersCount;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.guideline24 = guideline24;
        this.imageProfile = imageProfile;
        this.messages = messages;
        this.muteBtn = muteBtn;
        this.notifications = notifications;
        this.postContainer = postContainer;
        this.postTag = postTag;
        this.postsCount = postsCount;
        this.realname = realname;
        this.subscribe = subscribe;
        this.unfollow = unfollow;
        this.unsubscribe = unsubscribe;
        this.verified = verified;
        this.website = website;
    }

    @NonNull
    public static FragmentDvProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentDvProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentDvProfileBinding bind(@NonNull View view) {
        // Binds an already inflated view by sending a null component to the deprecated overload.
        return bind(view, null);
    }





    @Deprecated
    @NonNull
    public static FragmentDvProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates fragment_dv_profile, whatever the caller passes, and the parent and
        // attach flag go through unchanged.
        return ViewDataBinding.<FragmentDvProfileBinding>inflateInternal(inflater, R.layout.fragment_dv_profile, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentDvProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDvProfileBinding>inflateInternal(inflater, R.layout.fragment_dv_profile, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentDvProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited bind is given this layout id, and its result is cast to this type.
        return (FragmentDvProfileBinding)bind(bindingComponent, view, R.layout.fragment_dv_profile);
    }
}
