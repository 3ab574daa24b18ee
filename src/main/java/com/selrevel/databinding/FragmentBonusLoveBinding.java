/*
 * Declares the typed views of the bonus-love fragment layout: a list, an empty-state block, a
 * progress bar and a footer with terms text. The constructor stores each one in a final field.
 * This class only holds these references and does not decide which view is visible at a time. The
 * static bind and inflate methods look up R.layout.fragment_bonus_love through ViewDataBinding and cast the
 * result, and the short overloads pass a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

  /**
 * The  DataBinding-component for the "fragment_bonus_love.xml"-file.
 */
public abstract class FragmentBonusLoveBinding extends ViewDataBinding {

    public final TextView bonusTerms;

    public final ConstraintLayout clEmptyState;

    /**
     * In the concrete subclass this field holds the layout's root view (slot 0), so every other
     * view here lies beneath it.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout footer;

    public final ImageView ivEmptyStateIcon;

    public final ProgressBar progressBar;

    public final RecyclerView recycler;

    public final TextView tvEmptyStateDescription1;

    public final TextView tvEmptyStateTitle;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Three are
     * ConstraintLayout and three are TextView, so a call that swaps two of them still compiles and
     * wires the wrong view.
     */
    public FragmentBonusLoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bonusTerms
        , ConstraintLayout clEmptyState
        , ConstraintLayout container
        , ConstraintLayout footer
        , ImageView ivEmptyStateIcon
        , ProgressBar progressBar
        , RecyclerView recycler
        , TextView tvEmptyStateDescription1
        , TextView tvEmptyStateTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusTerms = bonusTerms;
        this.clEmptyState = clEmptyState;
        this.container = container;
        this.footer = footer;
        this.ivEmptyStateIcon = ivEmptyStateIcon;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.tvEmptyStateDescription1 = tvEmptyStateDescription1;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
    }

    public static FragmentBonusLoveBinding bind(View root) {
        return bind(root, null);
    }

    public static FragmentBonusLoveBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentBonusLoveBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns another type for this layout id.
        return (FragmentBonusLoveBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_bonus_love);
    }

    @Deprecated
    public static FragmentBonusLoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentBonusLoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bonus_love, parent, attachToParent, bindingComponent);
    }

    public static FragmentBonusLoveBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentBonusLoveBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToParent set to false.
        return (FragmentBonusLoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bonus_love, null, false, bindingComponent);
    }

}
