/*
 * Declares the typed view holder for the share-content user layout. It exposes nineteen views as
 * public final fields and has no binding variables. A concrete subclass maps those views and
 * passes them through the constructor, after which the references never change. The static bind
 * and inflate overloads all end in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_share_content_user. When no binding component is given, null is used. Callers
 * reach each view through its field instead of searching the hierarchy.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentShareContentUserBinding extends ViewDataBinding {
    public final AppCompatButton btSendMessage;
    public final ConstraintLayout clButtonContainer;
    public final ConstraintLayout clMessageContainer;
    public final ConstraintLayout container;
    public final ConstraintLayout emptyStateMessage;
    public final RecyclerView recycler;
    public final RecyclerView recyclerShimmer;
    /**
     * Three RecyclerView fields (recycler, recyclerShimmer and recyclerUsers) share a type, so
     * only the constructor argument order tells them apart.
     */
    public final RecyclerView recyclerUsers;
    public final EditText search;
    public final ConstraintLayout searchConstraint;
    public final ConstraintLayout selectedItemsConstraint;
    public final TextView to;
    public final EditText tvNewMessage;
    public final AppCompatTextView tvRecomended;
    public final AppCompatTextView tvTitle;
    /**
     * vDivisor and vSecondSeparator are typed only as plain View.
     */
    public final View vDivisor;
    public final View vSecondSeparator;
    public final ImageView warning;
    public final TextView warningMessage;

    /**
     * The parameters follow the field order. Since many share ConstraintLayout, RecyclerView,
     * EditText or TextView types, a swapped argument still compiles but binds the wrong view to a
     * field.
     */
    public FragmentShareContentUserBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton btSendMessage, ConstraintLayout clButtonContainer,
        ConstraintLayout clMessageContainer, ConstraintLayout container,
        ConstraintLayout emptyStateMessage, RecyclerView recycler, RecyclerView recyclerShimmer,
        RecyclerView recyclerUsers, EditText search, ConstraintLayout searchConstraint,
        ConstraintLayout selectedItemsConstraint, TextView to, EditText tvNewMessage,
        AppCompatTextView tvRecomended, AppCompatTextView tvTitle, View vDivisor,
        View vSecondSeparator, ImageView warning, TextView warningMessage) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.btSendMessage = btSendMessage;
        this.clButtonContainer = clButtonContainer;
        this.clMessageContainer = clMessageContainer;
        this.container = container;
        this.emptyStateMessage = emptyStateMessage;
        this.recycler = recycler;
        this.recyclerShimmer = recyclerShimmer;
        this.recyclerUsers = recyclerUsers;
        this.search = search;
        this.searchConstraint = searchConstraint;
        this.selectedItemsConstraint = selectedItemsConstraint;
        this.to = to;
        this.tvNewMessage = tvNewMessage;
        this.tvRecomended = tvRecomended;
        this.tvTitle = tvTitle;
        this.vDivisor = vDivisor;
        this.vSecondSeparator = vSecondSeparator;
        this.warning = warning;
        // After this line every field is set and later code can read it.
        this.warningMessage = warningMessage;
    }

    public static FragmentShareContentUserBinding bind(@NonNull View root) {
        // Uses the deprecated overload with a null component.
        return bind(root, null);
    }

    public static FragmentShareContentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the four-argument overload with a null component, keeping the caller's parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentShareContentUserBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // The cast assumes that the layout id resolves to a binding of this type; if it does not,
        // it throws ClassCastException.
        return (FragmentShareContentUserBinding)bind(bindingComponent, root, R.layout.fragment_share_content_user);
    }

    @Deprecated
    public static FragmentShareContentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller's parent and attachToRoot go straight to inflateInternal.
        return (FragmentShareContentUserBinding)inflateInternal(inflater, R.layout.fragment_share_content_user, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareContentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the detached overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentShareContentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the inflated root is not attached to any view group.
        return (FragmentShareContentUserBinding)inflateInternal(inflater, R.layout.fragment_share_content_user, null, false, bindingComponent);
    }
}
