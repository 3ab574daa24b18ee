/*
 * Abstract data-binding holder for a card layout. A subclass constructor passes in the inflated
 * views, and the root ConstraintLayout, bar and subtitleText are kept in final fields so callers
 * can reach them without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final View bar;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View subtitleText;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView image, View bar, CardView titleText, View subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.bar = bar;
        this.subtitleText = subtitleText;
    }
}
