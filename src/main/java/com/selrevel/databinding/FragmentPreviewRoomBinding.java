/*
 * Abstract holder for the preview-room layout: it stores nine typed view and nested-binding
 * references handed over by a subclass constructor, and offers static bind and inflate entry
 * points. The non-deprecated overloads read DataBindingUtil's mapper and then delegate to the deprecated overloads
 * with a null binding component. Those overloads pass R.layout.fragment_preview_room to ViewDataBinding.bind
 * or inflateInternal and cast the returned object to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.directvoice.preview.NestedScrollFaddingBottom;
import com.selrevel.ui.unlockcontent.UnlockContent;

/**
 * Fields are final and set once in the constructor, so they point at the same views for the
 * object's whole lifetime.
 */
public abstract class FragmentPreviewRoomBinding extends ViewDataBinding {
    @NonNull
    public final TextView allRooms;
    @NonNull
    public final ImageView arrowDown;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final Guideline guidelineHeader;
    @NonNull
    public final TextView joinRoom;
    /**
     * Holds a nested binding object for an included layout rather than a plain view.
     */
    @NonNull
    public final ContentRoomInfoBinding roomInfo;
    @NonNull
    public final NestedScrollFaddingBottom roomScroll;
    @NonNull
    public final UnlockContent unlock;
    @NonNull
    public final TextView userCount;

    public FragmentPreviewRoomBinding(final Object bindingComponent, final View root, final int localFieldCount, @NonNull final TextView allRooms, @NonNull final ImageView arrowDown, @NonNull final ImageView avatar, @NonNull final Guideline guidelineHeader, @NonNull final TextView joinRoom, @NonNull final ContentRoomInfoBinding roomInfo, @NonNull final NestedScrollFaddingBottom roomScroll, @NonNull final UnlockContent unlock, @NonNull final TextView userCount) {
        // localFieldCount comes from the subclass; the Impl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.allRooms = allRooms;
        this.arrowDown = arrowDown;
        this.avatar = avatar;
        this.guidelineHeader = guidelineHeader;
        this.joinRoom = joinRoom;
        this.roomInfo = roomInfo;
        this.roomScroll = roomScroll;
        this.unlock = unlock;
        this.userCount = userCount;
    }

    @NonNull
    public static FragmentPreviewRoomBinding bind(@NonNull final View view) {
        // A null component is passed on, so the deprecated overload below receives no binding
        // component.
        return bind(
                view, (null)
        );
    }

    @NonNull
    public static FragmentPreviewRoomBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(
                inflater, (null)
        );
    }

    @NonNull
    public static FragmentPreviewRoomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(
                inflater, parent, attachToParent, (null)
        );
    }

    @Deprecated
    public static FragmentPreviewRoomBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The cast throws ClassCastException if the returned object is not this binding type.
        return (FragmentPreviewRoomBinding) ViewDataBinding.bind(
                bindingComponent, view, R.layout.fragment_preview_room
        );
    }

    @Deprecated
    public static FragmentPreviewRoomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Follows the same path as the three-argument overload, with parent null and
        // attachToParent false.
        return (FragmentPreviewRoomBinding) inflateInternal(
                inflater, R.layout.fragment_preview_room, (null), false, bindingComponent
        );
    }

    @Deprecated
    public static FragmentPreviewRoomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // parent and attachToParent are passed through unchanged to inflateInternal, together with
        // this layout id.
        return (FragmentPreviewRoomBinding) inflateInternal(inflater, R.layout.fragment_preview_room, parent, attachToParent, bindingComponent);
    }
}
