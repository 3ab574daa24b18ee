/*
 * Holds direct references to the caption style row's root, its four image buttons and its group,
 * all public and final, so callers reach them without lookups; there is no inflate or bind here,
 * so whoever constructs it supplies every view.
 */
package com.fenriro.android.sdk.ve.timeline.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsStyleActionView;

/**
 * View binding of captions_style_action_view (the captions sheet's style row, merged into
 * CaptionsStyleActionView, which looks its views up and builds this).
 */
public final class CaptionsStyleActionBinding {
    @NonNull
    public final CaptionsStyleActionView rootView;

    @NonNull
    public final ImageView alignBtn;

    @NonNull
    public final Group appearanceParamsGroup;

    @NonNull
    public final ImageView colorBtn;

    @NonNull
    public final ImageView fillBtn;

    @NonNull
    public final ImageView typefaceBtn;

    public CaptionsStyleActionBinding(
            @NonNull CaptionsStyleActionView rootView,
            @NonNull ImageView alignBtn,
            @NonNull Group appearanceParamsGroup,
            @NonNull ImageView colorBtn,
            @NonNull ImageView fillBtn,
            @NonNull ImageView typefaceBtn) {
        this.rootView = rootView;
        this.alignBtn = alignBtn;
        this.appearanceParamsGroup = appearanceParamsGroup;
        this.colorBtn = colorBtn;
        this.fillBtn = fillBtn;
        this.typefaceBtn = typefaceBtn;
    }
}
