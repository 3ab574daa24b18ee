/*
 * Holds a root ConstraintLayout, a Material ShapeableImageView avatar, an icon ImageView and four
 * TextViews for name, subtitle, status and date. Every view passed to the constructor is stored,
 * and all fields are final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableAvatarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ShapeableImageView, so its corner shape comes from its shape appearance model rather than
     * from any clipping code here.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;


    /**
     * The four TextView arguments come in a row, and their order decides which becomes nameText,
     * subtitleText, statusText and dateText.
     */
    public ShapeableAvatarBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ImageView iconImage,
        @NonNull TextView nameText,
        @NonNull TextView subtitleText,
        @NonNull TextView statusText,
        @NonNull TextView dateText
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

}
