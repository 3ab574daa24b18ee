/*
 * Declares the typed views of the add-category layout and the static ways to create or attach an
 * instance. The layout has no data variable, so the class only hands out view references. Every
 * no-component inflate or bind first reads DataBindingUtil's mapper, then forwards with a null
 * component to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.activity_add_category and casts the result to this type. The
 * constructor takes each view once and stores it in a final field.
 */
package com.selrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityAddCategoryBinding extends ViewDataBinding {

    public final Button categoriesContinue;
    public final TextView categoriesLater;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView forgotPass;
    @NonNull
    public final Guideline guidelineHor15;
    @NonNull
    public final Guideline guidelineHor25;
    @NonNull
    public final Guideline guidelineHor75;
    @NonNull
    public final Guideline guidelineHor90;
    @NonNull
    public final Guideline guidelineVer15;
    @NonNull
    public final Guideline guidelineVer50;
    @NonNull
    public final Guideline guidelineVer85;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView login;

    /**
     * Seven Guideline parameters sit side by side, so a caller that swaps two of them still
     * compiles but stores them in the wrong fields.
     */
    public ActivityAddCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button categoriesContinue
        , TextView categoriesLater
        , androidx.constraintlayout.widget.ConstraintLayout container
        , TextView forgotPass
        , Guideline guidelineHor15
        , Guideline guidelineHor25
        , Guideline guidelineHor75
        , Guideline guidelineHor90
        , Guideline guidelineVer15
        , Guideline guidelineVer50
        , Guideline guidelineVer85
        , ImageView headerImage
        , TextView login
    ) {
        // Only the component, root and local field count reach the base class; the views are kept
        // in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesContinue = categoriesContinue;
        this.categoriesLater = categoriesLater;
        this.container = container;
        this.forgotPass = forgotPass;
        this.guidelineHor15 = guidelineHor15;
        this.guidelineHor25 = guidelineHor25;
        this.guidelineHor75 = guidelineHor75;
        this.guidelineHor90 = guidelineHor90;
        this.guidelineVer15 = guidelineVer15;
        this.guidelineVer50 = guidelineVer50;
        this.guidelineVer85 = guidelineVer85;
        this.headerImage = headerImage;
        this.login = login;
    }

    @NonNull
    public static ActivityAddCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAddCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixes which layout is inflated; the parent and attach flag pass through
        // unchanged.
        return (ActivityAddCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with no parent, so the overload below inflates with a null parent and the
        // attach flag false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAddCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAddCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_category, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddCategoryBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than creating one, again with a null
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAddCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind takes the component first, then the view and the layout id.
        return (ActivityAddCategoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_category);
    }
}
