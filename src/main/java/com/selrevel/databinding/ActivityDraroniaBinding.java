/*
 * Declares the view fields of the how-get-paid layout and the static methods that inflate or bind
 * it through ViewDataBinding. The layout has no data-binding variables, so the class holds only final
 * view references set once in the constructor. Every factory passes R.layout.activity_draronia
 * and casts the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Abstract; instances come from a subclass whose constructor resolves the views and passes them
 * here.
 */
public abstract class ActivityDraroniaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView buttonEmail;
    @NonNull
    public final TextView buttonEmailText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Field names follow the view ids; guidelineVer, with no numeric suffix, pairs with the id
     * guideline_ver_ in the subclass's id table.
     */
    @NonNull
    public final Guideline guidelineHor25;
    @NonNull
    public final Guideline guidelineHor5;
    @NonNull
    public final Guideline guidelineVer;
    @NonNull
    public final Guideline guidelineVer15;
    @NonNull
    public final Guideline guidelineVer50;
    @NonNull
    public final Guideline guidelineVer85;
    @NonNull
    public final TextView draroNia;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView message2;
    @NonNull
    public final TextView messageEmail;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ScrollView scrollView2;
    @NonNull
    public final TextView youCurrentPlan;

    /**
     * Views must be passed in exactly this order. Since several share a type, swapping two
     * Guideline or TextView arguments still compiles but binds the wrong view. _localFieldCount is
     * the number of observed fields, which the subclass passes as 0.
     */
    public ActivityDraroniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn, ImageView buttonEmail, TextView buttonEmailText,
            ConstraintLayout container, Guideline guidelineHor25, Guideline guidelineHor5,
            Guideline guidelineVer, Guideline guidelineVer15, Guideline guidelineVer50,
            Guideline guidelineVer85, TextView draroNia, TextView message, TextView message2,
            TextView messageEmail, ConstraintLayout rootContainer, ScrollView scrollView2,
            TextView youCurrentPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.buttonEmail = buttonEmail;
        this.buttonEmailText = buttonEmailText;
        this.container = container;
        this.guidelineHor25 = guidelineHor25;
        this.guidelineHor5 = guidelineHor5;
        this.guidelineVer = guidelineVer;
        this.guidelineVer15 = guidelineVer15;
        this.guidelineVer50 = guidelineVer50;
        this.guidelineVer85 = guidelineVer85;
        this.draroNia = draroNia;
        this.message = message;
        this.message2 = message2;
        this.messageEmail = messageEmail;
        this.rootContainer = rootContainer;
        this.scrollView2 = scrollView2;
        this.youCurrentPlan = youCurrentPlan;
    }

    /**
     * Uses no binding component; the four-argument overload does the actual inflation.
     */
    @NonNull
    public static ActivityDraroniaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDraroniaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Throws ClassCastException if inflateInternal returns a binding of another type for this
        // layout.
        return (ActivityDraroniaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_draronia, root, attachToRoot, component);
    }

    /**
     * The arguments after the inflater default to none: no parent, no attachment and no component.
     */
    @NonNull
    public static ActivityDraroniaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDraroniaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityDraroniaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_draronia, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_draronia; no new view is created.
     */
    public static ActivityDraroniaBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDraroniaBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first, then the view and the layout id.
        return (ActivityDraroniaBinding) ViewDataBinding.bind(component, view, R.layout.activity_draronia);
    }
}
