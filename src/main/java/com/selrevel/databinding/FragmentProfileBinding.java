/*
 * Abstract holder for the profile layout: it stores eighteen typed references, two of them nested
 * bindings for included layouts, and a subclass constructor sets each one once. The static inflate
 * and bind overloads without a component read DataBindingUtil's mapper and then call the deprecated overloads with a
 * null component. Those overloads pass R.layout.fragment_profile to inflateInternal or ViewDataBinding.bind
 * and cast the result to this type. The caller chooses between inflating a fresh view tree and
 * binding an existing one, and both paths use the same layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinatorComments;
    @NonNull
    public final ImageView greyLine1;
    @NonNull
    public final ImageView greyLine2;
    /**
     * Nested binding for the included information section; its views are reached through this
     * object, not directly on this binding.
     */
    @NonNull
    public final ProfileInformationSectionBinding iInformationSection;
    @NonNull
    public final TextView livestreamButton;
    @NonNull
    public final LinearLayoutCompat llLineGrey;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ConstraintLayout options;
    @NonNull
    public final RecyclerView posts;
    @NonNull
    public final TextView profileTitle;
    /**
     * Nested binding for the included toolbar layout, wired the same way as iInformationSection.
     */
    @NonNull
    public final ProfileToolbarBinding profileToolbar;
    @NonNull
    public final TextView storyButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentProfileBinding(final Object bindingComponent, final View root, final int localFieldCount, @NonNull final AppBarLayout appbar, @NonNull final LinearLayout bottomSheet, @NonNull final CollapsingToolbarLayout collapsingToolbar, @NonNull final ConstraintLayout container, @NonNull final CoordinatorLayout coordinatorComments, @NonNull final ImageView greyLine1, @NonNull final ImageView greyLine2, @NonNull final ProfileInformationSectionBinding iInformationSection, @NonNull final TextView livestreamButton, @NonNull final LinearLayoutCompat llLineGrey, @NonNull final CoordinatorLayout mainContent, @NonNull final ConstraintLayout options, @NonNull final RecyclerView posts, @NonNull final TextView profileTitle, @NonNull final ProfileToolbarBinding profileToolbar, @NonNull final TextView storyButton, @NonNull final TabLayout tabLayout, @NonNull final ViewPager2 viewPager) {
        // localFieldCount is the number of observed local slots; the Impl passes 2, one for each
        // nested binding.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.bottomSheet = bottomSheet;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.coordinatorComments = coordinatorComments;
        this.greyLine1 = greyLine1;
        this.greyLine2 = greyLine2;
        this.iInformationSection = iInformationSection;
        this.livestreamButton = livestreamButton;
        this.llLineGrey = llLineGrey;
        this.mainContent = mainContent;
        this.options = options;
        this.posts = posts;
        this.profileTitle = profileTitle;
        this.profileToolbar = profileToolbar;
        this.storyButton = storyButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root to a view tree.
        return inflate(
                inflater, (null)
        );
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Delegates with a null component; parent and attachToParent go through unchanged.
        return inflate(
                inflater, parent, attachToParent, (null)
        );
    }

    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns an object of another type.
        return (FragmentProfileBinding) inflateInternal(
                inflater, R.layout.fragment_profile, (null), false, bindingComponent
        );
    }

    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // Four-argument form that every inflate overload taking a parent ends up in.
        return (FragmentProfileBinding) inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull final View view) {
        // Expects a view inflated from fragment_profile, because the deprecated overload pairs
        // that layout id with the view.
        return bind(
                view, (null)
        );
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Casting the result means a returned binding of any other type raises ClassCastException
        // here.
        return (FragmentProfileBinding) ViewDataBinding.bind(
                bindingComponent, view, R.layout.fragment_profile
        );
    }
}
