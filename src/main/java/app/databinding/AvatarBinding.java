/*
 * Abstract data-binding base that holds an avatar image and two text views, which a concrete
 * subclass supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

abstract public class AvatarBinding extends ViewDataBinding {
    // views
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView emailText;

    /**
     * Name and email share the TextView type, so passing them in swapped order still compiles but
     * fills the wrong fields.
     */
    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView image, TextView name, TextView email
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = image;
        this.nameText = name;
        this.emailText = email;
    }

    public static final int sNoFlags = 0;

}
