/*
 * Abstract binding for the activity_account_categories layout. It exposes a container, a continue
 * button, a recycler, a title and seven guidelines as final fields. It also declares two
 * variables, a category handler and a view model. Both setters are abstract, and the getters read
 * mNewHandler and mViewModel back unchanged, returning null until an implementation stores a
 * value. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_account_categories and casts the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.norveza.NorveZaCallbacks;

import unnamed.AccountCategoriesViewModel;

public abstract class ActivityNorveZaBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final Button continueButton;

    public final Guideline guidelineHor25;

    public final Guideline guidelineHor5;

    public final Guideline guidelineHor75;

    public final Guideline guidelineHor90;

    public final Guideline guidelineVer15;

    public final Guideline guidelineVer50;

    public final Guideline guidelineVer85;

    public final RecyclerView recycler;

    public final TextView title;

    /**
     * Backing field for getNewHandler. It is written only by an implementation of setNewHandler.
     */
    protected NorveZaCallbacks.CategoryHandler mNewHandler;

    /**
     * Backing field for getViewModel. It is written only by an implementation of setViewModel.
     */
    protected AccountCategoriesViewModel mViewModel;

    /**
     * Eleven views in a fixed order that an implementation must follow. Seven of them are
     * Guideline, so a swapped pair would compile but bind the wrong guideline to a field.
     */
    public ActivityNorveZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, Button continueButton, Guideline guidelineHor25,
            Guideline guidelineHor5, Guideline guidelineHor75, Guideline guidelineHor90,
            Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
            RecyclerView recycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.continueButton = continueButton;
        this.guidelineHor25 = guidelineHor25;
        this.guidelineHor5 = guidelineHor5;
        this.guidelineHor75 = guidelineHor75;
        this.guidelineHor90 = guidelineHor90;
        this.guidelineVer15 = guidelineVer15;
        this.guidelineVer50 = guidelineVer50;
        this.guidelineVer85 = guidelineVer85;
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * No default body: what happens on a new handler, including whether the view is rebound, is
     * decided by the concrete binding.
     */
    public abstract void setNewHandler(NorveZaCallbacks.CategoryHandler newHandler);

    public NorveZaCallbacks.CategoryHandler getNewHandler() {
        return mNewHandler;
    }

    /**
     * Abstract like setNewHandler. getViewModel reflects only what the implementation writes to
     * mViewModel.
     */
    public abstract void setViewModel(AccountCategoriesViewModel viewModel);

    public AccountCategoriesViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityNorveZaBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityNorveZaBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards root and attachToRoot unchanged. The cast throws ClassCastException if another
        // binding type is returned.
        return (ActivityNorveZaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_categories, root, attachToRoot, bindingComponent);
    }

    public static ActivityNorveZaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityNorveZaBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passes a null parent and false, so the result is not attached to any view by this call.
        return (ActivityNorveZaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_categories, null, false, bindingComponent);
    }

    public static ActivityNorveZaBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityNorveZaBinding bind(View view, Object bindingComponent) {
        // Binds an existing view instead of inflating, under the same cast rule as the inflate
        // overloads.
        return (ActivityNorveZaBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_account_categories);
    }
}
