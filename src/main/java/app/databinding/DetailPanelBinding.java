package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView titleText;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView labelText;
    public final ImageView thumbnail;

    public DetailPanelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                              ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView titleText, ImageView thumbnail,
                              ConstraintLayout content, ConstraintLayout root1, TextView subtitleText, TextView timeText,
                              TextView countText, TextView labelText, ImageView thumbnail1) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        // root takes the root1 argument, not the View given to super, so it need not be the view
        // that getRoot returns.
        this.root = root1;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
        this.labelText = labelText;
        // thumbnail is filled from thumbnail1, the last argument.
        this.thumbnail = thumbnail1;
    }

}
