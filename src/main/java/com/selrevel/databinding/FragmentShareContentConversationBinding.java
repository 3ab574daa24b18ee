/*
 * Declares the typed view holder for the share-content conversation layout. It exposes thirteen
 * views as public final fields and has no binding variables or view-model slot. The concrete
 * subclass maps the views and passes them through the constructor, after which the fields never
 * change. The static bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal
 * with R.layout.fragment_share_content_conversation. When no binding component is given, null is
 * used.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentShareContentConversationBinding extends ViewDataBinding {
    public final AppCompatButton btSendMessage;
    public final ConstraintLayout clButtonContainer;
    public final LinearLayoutCompat clEmptyState;
    public final ConstraintLayout clMessageContainer;
    /**
     * This is the layout's root view; the subclass passes bindings[0] here.
     */
    public final ConstraintLayout container;
    public final AppCompatImageButton ivAddPeopleFragment;
    public final RecyclerView recycler;
    public final RecyclerView recyclerShimmer;
    public final EditText search;
    public final EditText tvNewMessage;
    public final AppCompatTextView tvTitle;
    /**
     * vDivisor and vSecondSeparator are typed only as plain View, so callers get no
     * widget-specific methods on them.
     */
    public final View vDivisor;
    public final View vSecondSeparator;

    /**
     * The parameters follow the field order. Because several share a type, passing two of the same
     * type in the wrong order compiles without error and binds the wrong view.
     */
    public FragmentShareContentConversationBinding(Object bindingComponent, View root,
        int localFieldCount, AppCompatButton btSendMessage, ConstraintLayout clButtonContainer,
        LinearLayoutCompat clEmptyState, ConstraintLayout clMessageContainer,
        ConstraintLayout container, AppCompatImageButton ivAddPeopleFragment,
        RecyclerView recycler, RecyclerView recyclerShimmer, EditText search,
        EditText tvNewMessage, AppCompatTextView tvTitle, View vDivisor, View vSecondSeparator) {
        // localFieldCount is forwarded unchanged; the subclass passes 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.btSendMessage = btSendMessage;
        this.clButtonContainer = clButtonContainer;
        this.clEmptyState = clEmptyState;
        this.clMessageContainer = clMessageContainer;
        this.container = container;
        this.ivAddPeopleFragment = ivAddPeopleFragment;
        this.recycler = recycler;
        this.recyclerShimmer = recyclerShimmer;
        this.search = search;
        this.tvNewMessage = tvNewMessage;
        this.tvTitle = tvTitle;
        this.vDivisor = vDivisor;
        // All assignments finish before the subclass constructor requests its first rebind.
        this.vSecondSeparator = vSecondSeparator;
    }

    public static FragmentShareContentConversationBinding bind(@NonNull View root) {
        // Uses the deprecated overload with a null component.
        return bind(root, null);
    }

    public static FragmentShareContentConversationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the four-argument overload with a null component, keeping the caller's parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentShareContentConversationBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // The cast assumes that the layout id resolves to a binding of this type; if it does not,
        // it throws ClassCastException.
        return (FragmentShareContentConversationBinding)bind(bindingComponent, root, R.layout.fragment_share_content_conversation);
    }

    @Deprecated
    public static FragmentShareContentConversationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The caller's parent and attachToRoot go straight to inflateInternal.
        return (FragmentShareContentConversationBinding)inflateInternal(inflater, R.layout.fragment_share_content_conversation, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareContentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the detached overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentShareContentConversationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the inflated root is not attached to any view group.
        return (FragmentShareContentConversationBinding)inflateInternal(inflater, R.layout.fragment_share_content_conversation, null, false, bindingComponent);
    }
}
