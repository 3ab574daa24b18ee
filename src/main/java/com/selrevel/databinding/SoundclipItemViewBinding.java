/*
 * Abstract binding type for the soundclip item layout. Seven views are exposed as public final
 * fields, which a subclass fills through the constructor, and static inflate and bind methods are
 * the entry points. The plain overloads read DataBindingUtil's mapper and then delegate with a
 * null component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.soundclip_item_view and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class SoundclipItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView soundclipAdd;
    @NonNull
    public final TextView soundclipArtist;
    @NonNull
    public final CardView soundclipCardView;
    @NonNull
    public final ImageView soundclipCover;
    @NonNull
    public final ImageView soundclipPlay;
    @NonNull
    public final ProgressBar soundclipProgress;
    @NonNull
    public final TextView soundclipTitle;

    /**
     * Views arrive already looked up and are stored as given. localFieldCount goes straight to
     * ViewDataBinding, and SoundclipItemViewBindingImpl passes 0.
     */
    public SoundclipItemViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView soundclipAdd
        , android.widget.TextView soundclipArtist
        , androidx.cardview.widget.CardView soundclipCardView
        , android.widget.ImageView soundclipCover
        , android.widget.ImageView soundclipPlay
        , android.widget.ProgressBar soundclipProgress
        , android.widget.TextView soundclipTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.soundclipAdd = soundclipAdd;
        this.soundclipArtist = soundclipArtist;
        this.soundclipCardView = soundclipCardView;
        this.soundclipCover = soundclipCover;
        this.soundclipPlay = soundclipPlay;
        this.soundclipProgress = soundclipProgress;
        this.soundclipTitle = soundclipTitle;
    }

    @NonNull
    public static SoundclipItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component selects the deprecated four-argument overload, which does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static SoundclipItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type,
        // so the layout id and this class must stay paired.
        return ((SoundclipItemViewBinding)inflateInternal(inflater, R.layout.soundclip_item_view, root, attachToRoot, component));
    }
    @NonNull
    public static SoundclipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static SoundclipItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root itself.
        return ((SoundclipItemViewBinding)inflateInternal(inflater, R.layout.soundclip_item_view, null, false, component));
    }
    public static SoundclipItemViewBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static SoundclipItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first, then the view, then the layout id.
        return ((SoundclipItemViewBinding)bind(component, view, R.layout.soundclip_item_view));
    }
}
