/*
 * Gives typed access to the fragment_tax_info layout: its EditTexts, labels, date picker,
 * containers and guidelines, plus the TaxInfoState variable that a subclass binds. The static
 * factories inflate a new view or wrap an existing one through ViewDataBinding with this layout's
 * resource ID. The overloads without a component read DataBindingUtil's mapper first, then pass a
 * null component to the deprecated overload, whose result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.TaxInfoState;

public abstract class FragmentTaxInfoBinding extends ViewDataBinding {

    /**
     * The root ConstraintLayout of the layout, which the subclass maps into slot 0.
     */
    public final ConstraintLayout container;

    public final DatePicker datePicker;

    /**
     * editTextSocial, taxNumber and the other fields are assigned once in the constructor and
     * never reassigned, so callers can hold these references for the life of the binding.
     */
    public final EditText editTextDob;

    public final EditText editTextSocial;

    public final EditText einOrSsn;

    public final Guideline guidelineHor25;

    public final Guideline guidelineHor5;

    public final Guideline guidelineHor75;

    public final Guideline guidelineHor90;

    public final Guideline guidelineVer;

    public final Guideline guidelineVer15;

    public final Guideline guidelineVer50;

    public final Guideline guidelineVer85;

    public final ConstraintLayout rootContainer;

    public final EditText taxNumber;

    public final TextView taxTitle;

    public final TextView textFooter;

    public final TextView textMessage;

    /**
     * Stays null until setState is called; getState returns it as is.
     */
    protected TaxInfoState mState;

    /**
     * The subclass must pass the views in exactly this parameter order. Several neighbours share a
     * type, such as the four EditTexts and eight Guidelines, so a swapped argument still compiles.
     */
    public FragmentTaxInfoBinding(Object _bindingComponent
            , View root
            , int localFieldCount
            , ConstraintLayout container
            , DatePicker datePicker
            , EditText editTextDob
            , EditText editTextSocial
            , EditText einOrSsn
            , Guideline guidelineHor25
            , Guideline guidelineHor5
            , Guideline guidelineHor75
            , Guideline guidelineHor90
            , Guideline guidelineVer
            , Guideline guidelineVer15
            , Guideline guidelineVer50
            , Guideline guidelineVer85
            , ConstraintLayout rootContainer
            , EditText taxNumber
            , TextView taxTitle
            , TextView textFooter
            , TextView textMessage
    ) {
        // localFieldCount goes straight to the base; the subclass passes 1, for the single
        // observed isEIN field.
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.datePicker = datePicker;
        this.editTextDob = editTextDob;
        this.editTextSocial = editTextSocial;
        this.einOrSsn = einOrSsn;
        this.guidelineHor25 = guidelineHor25;
        this.guidelineHor5 = guidelineHor5;
        this.guidelineHor75 = guidelineHor75;
        this.guidelineHor90 = guidelineHor90;
        this.guidelineVer = guidelineVer;
        this.guidelineVer15 = guidelineVer15;
        this.guidelineVer50 = guidelineVer50;
        this.guidelineVer85 = guidelineVer85;
        this.rootContainer = rootContainer;
        this.taxNumber = taxNumber;
        this.taxTitle = taxTitle;
        this.textFooter = textFooter;
        this.textMessage = textMessage;
    }

    /**
     * Implementations store the state, mark it dirty and request a rebind, so the text fields
     * reload from the new state.
     */
    public abstract void setState(TaxInfoState state);
    public TaxInfoState getState() {
        return mState;
    }

    /**
     * attachToParent chooses whether the inflated view is added to root or root only supplies its
     * layout parameters.
     */
    public static FragmentTaxInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    public static FragmentTaxInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToParent,
                                                 Object _bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding for some other
        // layout.
        return ((FragmentTaxInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tax_info,
                root, attachToParent, _bindingComponent));
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    public static FragmentTaxInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTaxInfoBinding inflate(LayoutInflater inflater,
                                                 Object _bindingComponent) {
        return ((FragmentTaxInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tax_info,
                null, false, _bindingComponent));
    }

    /**
     * Wraps a view already inflated from fragment_tax_info instead of inflating a new one.
     */
    public static FragmentTaxInfoBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTaxInfoBinding bind(View view,
                                              Object _bindingComponent) {
        // The view must come from fragment_tax_info, or the cast fails.
        return ((FragmentTaxInfoBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.fragment_tax_info));
    }
}
