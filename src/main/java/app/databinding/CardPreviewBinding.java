/*
 * Abstract data-binding base for a card layout: the constructor hands the binding component, root
 * view and local field count to ViewDataBinding and keeps none of its six view arguments in
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardPreviewBinding extends ViewDataBinding {

    public CardPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, ImageView coverImage, CardView cardView, ImageView iconImage,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
