/*
 * Abstract binding for the action_sheet_content_rules layout. It exposes an image, the coordinator
 * root, a recycler view and three text views as final fields, with no binding variables. All
 * static inflate and bind overloads reach ViewDataBinding with R.layout.action_sheet_content_rules.
 * The short forms pass a null binding component to their deprecated counterparts, and each result
 * is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class ActionSheetContentRulesBinding extends ViewDataBinding {
    public final ImageView ivBonefire;

    public final CoordinatorLayout rootActionSheet;

    public final RecyclerView rvActionSheetView;

    public final TextView tvCampRulesTitle;

    public final TextView tvCampTitle;

    public final TextView tvOk;

    /**
     * Three parameters share the TextView type, so a swapped order in the subclass would compile
     * yet assign the wrong views. Keep both sides in step.
     */
    public ActionSheetContentRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBonefire, CoordinatorLayout rootActionSheet,
            RecyclerView rvActionSheetView, TextView tvCampRulesTitle, TextView tvCampTitle,
            TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBonefire = ivBonefire;
        this.rootActionSheet = rootActionSheet;
        this.rvActionSheetView = rvActionSheetView;
        this.tvCampRulesTitle = tvCampRulesTitle;
        this.tvCampTitle = tvCampTitle;
        this.tvOk = tvOk;
    }

    public static ActionSheetContentRulesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActionSheetContentRulesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards root and attachToRoot unchanged. A binding of another type makes the cast throw
        // ClassCastException.
        return (ActionSheetContentRulesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_content_rules, root, attachToRoot, bindingComponent);
    }

    public static ActionSheetContentRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActionSheetContentRulesBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and false, the inflated view is left unattached.
        return (ActionSheetContentRulesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_content_rules, null, false, bindingComponent);
    }

    public static ActionSheetContentRulesBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActionSheetContentRulesBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view, under the same cast rule.
        return (ActionSheetContentRulesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.action_sheet_content_rules);
    }
}
