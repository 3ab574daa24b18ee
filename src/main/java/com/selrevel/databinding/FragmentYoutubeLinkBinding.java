/*
 * Declares the YouTube-link screen's binding type: public references to its text inputs, paste
 * field, error and hint texts and preview container, plus the handler and view model that
 * subclasses store. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_youtube_link, and the non-deprecated ones pass a null
 * component. Callers normally use inflate(inflater), inflate(inflater, root, attach) or bind(view)
 * and get back whatever the base returns, cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.FragmentHandler;

public abstract class FragmentYoutubeLinkBinding extends ViewDataBinding {

    // fields
    public final TextInputLayout descriptionTextInput;
    public final TextInputLayout titleTextInput;
    public final TextView youtubeAsExclusiveText;
    public final TextView ytLinkErrorText;
    public final TextView ytMakeSureText;
    public final ImageView ytPasteClear;
    public final EditText ytPasteEditText;
    public final ConstraintLayout ytPreviewContainer;
    // variables
    protected FragmentHandler mHandler;
    /**
     * Both are stored by subclasses through setHandler and setViewModel; the getters only return
     * them and give null until those are called.
     */
    protected YTLinkViewModel mViewModel;
    // methods
    public abstract void setHandler(FragmentHandler handler);
    public FragmentHandler getHandler() {
        return mHandler;
    }
    public abstract void setViewModel(YTLinkViewModel viewModel);
    public YTLinkViewModel getViewModel() {
        return mViewModel;
    }
    // inflate
    public static FragmentYoutubeLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentYoutubeLinkBinding inflate(LayoutInflater inflater, Object component) {
        // Always inflated with no parent and attachToRoot false.
        return (FragmentYoutubeLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_youtube_link, null, false, component);
    }
    public static FragmentYoutubeLinkBinding inflate(LayoutInflater inflater) {
        // Ends in the overload above with a null component, so no parent is used.
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentYoutubeLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return (FragmentYoutubeLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_youtube_link, root, attachToRoot, component);
    }
    // binds
    public static FragmentYoutubeLinkBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static FragmentYoutubeLinkBinding bind(View view, Object component) {
        // The result of ViewDataBinding.bind is cast here, so for this layout it must be a
        // FragmentYoutubeLinkBinding.
        return (FragmentYoutubeLinkBinding) ViewDataBinding.bind(component, view, R.layout.fragment_youtube_link);
    }
    public FragmentYoutubeLinkBinding(Object component, View root, int localFieldCount
        , TextInputLayout descriptionTextInput
        , TextInputLayout titleTextInput
        , TextView youtubeAsExclusiveText
        , TextView ytLinkErrorText
        , TextView ytMakeSureText
        , ImageView ytPasteClear
        , EditText ytPasteEditText
        , ConstraintLayout ytPreviewContainer
    ) {
        // localFieldCount goes to the base unchanged; each subclass picks it by how many view
        // model fields it observes.
        super(component, root, localFieldCount);
        this.descriptionTextInput = descriptionTextInput;
        this.titleTextInput = titleTextInput;
        this.youtubeAsExclusiveText = youtubeAsExclusiveText;
        this.ytLinkErrorText = ytLinkErrorText;
        this.ytMakeSureText = ytMakeSureText;
        this.ytPasteClear = ytPasteClear;
        this.ytPasteEditText = ytPasteEditText;
        this.ytPreviewContainer = ytPreviewContainer;
    }
}
