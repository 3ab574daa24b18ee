/*
 * Holds two TextViews, body and title, as final references the constructor sets once; it keeps no
 * root view and does no lookups.
 */
package captions.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FooterBinding {
    @NonNull
    public final TextView body;

    @NonNull
    public final TextView title;

    public FooterBinding(
            @NonNull TextView body,
            @NonNull TextView title) {
        this.body = body;
        this.title = title;
    }
}
