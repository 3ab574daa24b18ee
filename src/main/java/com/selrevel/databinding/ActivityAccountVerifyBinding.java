/*
 * Declares the typed view fields and the view-model slot for the account-verify layout, plus the
 * static entry points that create an instance. Each inflate or bind overload without a component
 * argument first touches DataBindingUtil's mapper, then forwards with a null component to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_account_verify and casts the result. A subclass supplies setViewModel and
 * passes every view into the constructor once, so all view fields stay fixed for the binding's
 * lifetime.
 */
package com.selrevel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityAccountVerifyBinding extends ViewDataBinding {

    @Bindable
    protected unnamed.AccountVerifyViewModel mViewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView attachAPhotoText;
    @NonNull
    public final ImageView buttonSend;
    @NonNull
    public final TextView buttonSendText;
    @NonNull
    public final EditText categoryForYourAccount;
    @NonNull
    public final EditText etFullName;
    @NonNull
    public final EditText etKnowAs;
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
    public final ImageView imageTest;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView message2;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ScrollView scrollView2;
    @NonNull
    public final TextView youCurrentPlan;

    /**
     * Parameters are in alphabetical order rather than field order, so a subclass must pass its
     * views in exactly this sequence. Two neighbours of the same type, such as etFullName and
     * etKnowAs, would still compile if swapped but would land in each other's fields.
     */
    public ActivityAccountVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attachAPhotoText
        , ImageView buttonSend
        , TextView buttonSendText
        , EditText categoryForYourAccount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , EditText etFullName
        , EditText etKnowAs
        , Guideline guidelineHor25
        , Guideline guidelineHor5
        , Guideline guidelineVer
        , Guideline guidelineVer15
        , Guideline guidelineVer50
        , Guideline guidelineVer85
        , TextView draroNia
        , ImageView imageTest
        , TextView message
        , TextView message2
        , ConstraintLayout rootContainer
        , ScrollView scrollView2
        , TextView youCurrentPlan
    ) {
        // The base class receives only the component, the root and the local field count; the
        // subclass passes 0 for the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachAPhotoText = attachAPhotoText;
        this.buttonSend = buttonSend;
        this.buttonSendText = buttonSendText;
        this.categoryForYourAccount = categoryForYourAccount;
        this.container = container;
        this.etFullName = etFullName;
        this.etKnowAs = etKnowAs;
        this.guidelineHor25 = guidelineHor25;
        this.guidelineHor5 = guidelineHor5;
        this.guidelineVer = guidelineVer;
        this.guidelineVer15 = guidelineVer15;
        this.guidelineVer50 = guidelineVer50;
        this.guidelineVer85 = guidelineVer85;
        this.draroNia = draroNia;
        this.imageTest = imageTest;
        this.message = message;
        this.message2 = message2;
        this.rootContainer = rootContainer;
        this.scrollView2 = scrollView2;
        this.youCurrentPlan = youCurrentPlan;
    }

    /**
     * Abstract so that the subclass can also mark its state dirty and request a rebind after
     * storing the value.
     */
    public abstract void setViewModel(@Nullable unnamed.AccountVerifyViewModel ViewModel);
    @Nullable
    public unnamed.AccountVerifyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAccountVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null component routes this call to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAccountVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal receives the layout id, the parent and the attach flag; the cast assumes
        // the object produced for that layout is of this type.
        return (ActivityAccountVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the two-argument overload inflates detached, passing null and
        // false to inflateInternal.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityAccountVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAccountVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_verify, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAccountVerifyBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, forwarding a null component just as the inflate
        // methods do.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAccountVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind takes the component first, then the view, then the layout id.
        return (ActivityAccountVerifyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_account_verify);
    }
}
