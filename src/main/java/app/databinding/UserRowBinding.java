/*
 * Holds the views of a user row: root layout, name and status TextViews, avatar and badge
 * ImageViews, and a close AppCompatImageButton. Each of the six view arguments is stored in a
 * final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * A swap between nameText and statusText, or between avatarImage and badgeImage, would still
     * compile. closeButton is an AppCompatImageButton, which is also an ImageView, so it too fits
     * either image parameter.
     */
    public UserRowBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView nameText,
        @NonNull ImageView avatarImage,
        @NonNull AppCompatImageButton closeButton,
        @NonNull TextView statusText,
        @NonNull ImageView badgeImage
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
    }


}
