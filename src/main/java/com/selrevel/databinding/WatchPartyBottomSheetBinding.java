/*
 * Declares the typed view fields of the watch_party_bottom_sheet layout and the static entry
 * points that produce them. The constructor only stores views that a concrete subclass has already
 * resolved and cast. The public inflate and bind methods read the shared binder mapper, then
 * forward to deprecated overloads with a null component. Those overloads call ViewDataBinding to
 * inflate R.layout.watch_party_bottom_sheet or to bind an existing view, then cast the result to
 * this type. Every field is final and assigned once, so a binding keeps the same view instances
 * for its whole lifetime.
 */
package com.selrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class WatchPartyBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;

    @NonNull
    public final android.widget.EditText description;

    @NonNull
    public final android.widget.ImageView imagePreview;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText linkUrl;

    @NonNull
    public final android.widget.TextView makeSureText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton next;

    @NonNull
    public final androidx.cardview.widget.CardView previewContainer;

    @NonNull
    public final android.widget.ProgressBar progressPreview;

    @NonNull
    public final android.widget.FrameLayout separator;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRemoveLink;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat urlContainer;

    /**
     * localFieldCount comes from the subclass; WatchPartyBottomSheetBindingImpl passes 0 because
     * it observes no fields. The base constructor runs first, as Java requires, and then each view
     * is stored exactly once.
     */
    public WatchPartyBottomSheetBinding(Object component,
                                           View root,
                                           int localFieldCount,
                                           androidx.appcompat.widget.AppCompatImageView back,
                                           android.widget.EditText description,
                                           android.widget.ImageView imagePreview,
                                           com.google.android.material.textfield.TextInputLayout inputLayout,
                                           com.google.android.material.textfield.TextInputEditText linkUrl,
                                           android.widget.TextView makeSureText,
                                           androidx.appcompat.widget.AppCompatButton next,
                                           androidx.cardview.widget.CardView previewContainer,
                                           android.widget.ProgressBar progressPreview,
                                           android.widget.FrameLayout separator,
                                           android.widget.TextView title,
                                           androidx.appcompat.widget.AppCompatTextView tvRemoveLink,
                                           androidx.appcompat.widget.LinearLayoutCompat urlContainer
        ) {
            super(component, root, localFieldCount);
        this.back = back;
        this.description = description;
        this.imagePreview = imagePreview;
        this.inputLayout = inputLayout;
        this.linkUrl = linkUrl;
        this.makeSureText = makeSureText;
        this.next = next;
        this.previewContainer = previewContainer;
        this.progressPreview = progressPreview;
        this.separator = separator;
        this.title = title;
        this.tvRemoveLink = tvRemoveLink;
        this.urlContainer = urlContainer;
    }

    public static @NonNull WatchPartyBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null component sends the call to the deprecated overload, which inflates with no
        // parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static @NonNull WatchPartyBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root detached for the caller
        // to place. If ViewDataBinding returns a binding of another type, the cast throws
        // ClassCastException, while a null result passes through the cast unchanged.
        return (WatchPartyBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watch_party_bottom_sheet
                , null, false, component);
    }

    public static @NonNull WatchPartyBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static @NonNull WatchPartyBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the one-argument path, the caller's parent and attach choice are passed through
        // unchanged.
        return (WatchPartyBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watch_party_bottom_sheet, root, attachToRoot, component);
    }
    public static @NonNull WatchPartyBottomSheetBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, passing a null
        // component.
        return bind(view, null);
    }
    @Deprecated
    public static @NonNull WatchPartyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the layout id last, the reverse of
        // inflateInternal's order; the cast behaves the same way as in inflate.
        return (WatchPartyBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.watch_party_bottom_sheet);
    }

}
