/*
 * Abstract binding for the bonus-love details layout, exposing its text views, footer container,
 * love icon and recycler as final fields that the subclass constructor fills once. It has no data
 * variables. The static inflate and bind overloads resolve through ViewDataBinding using
 * R.layout.activity_bonus_love_details and cast to this type, and the non-deprecated ones supply a
 * null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActivityBonusLoveDetailsBinding extends ViewDataBinding {
    public final TextView bonusFooter;
    public final TextView bonusLovesDescription;
    public final TextView bonusLovesTitle;
    public final ConstraintLayout footer;
    public final ImageView love;
    public final RecyclerView recycler;

    /**
     * Parameters are in alphabetical order of field name, and the subclass pulls each view from a
     * slot whose number differs from this position, so both lists must change together.
     */
    public ActivityBonusLoveDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView bonusFooter
        , TextView bonusLovesDescription
        , TextView bonusLovesTitle
        , ConstraintLayout footer
        , ImageView love
        , RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bonusFooter = bonusFooter;
        this.bonusLovesDescription = bonusLovesDescription;
        this.bonusLovesTitle = bonusLovesTitle;
        this.footer = footer;
        this.love = love;
        this.recycler = recycler;
    }

    public static ActivityBonusLoveDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityBonusLoveDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the object returned for this layout id is of another
        // binding type.
        return (ActivityBonusLoveDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bonus_love_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityBonusLoveDetailsBinding inflate(LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityBonusLoveDetailsBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (ActivityBonusLoveDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bonus_love_details, null, false, bindingComponent);
    }

    public static ActivityBonusLoveDetailsBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityBonusLoveDetailsBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view instead of inflating a new one.
        return (ActivityBonusLoveDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_bonus_love_details);
    }
}
