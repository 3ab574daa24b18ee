package app.timeline.captions;

import kotlin.collections.CollectionsKt;

import app.jallalio.typeface.JallaLioTypeface;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import java.util.List;

public final class CaptionsFontsRunnable implements Runnable {
    public final List fonts;
    public final CaptionsBottomSheet owner;

    @Override
    public final void run() {
        List fonts = this.fonts;
        CaptionsBottomSheet owner = this.owner;
        // An empty list does nothing. Otherwise the element returned by x must be a
        // JallaLioTypeface, or the cast throws.
        if (!fonts.isEmpty()) {
            owner.selectTypeface((JallaLioTypeface) CollectionsKt.first(fonts));
        }
    }

    public CaptionsFontsRunnable(List list, CaptionsBottomSheet captionsBottomSheet) {
        this.fonts = list;
        this.owner = captionsBottomSheet;
    }
}
