package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for a discover item (custom_view_discover_home_section_item). Final fields are set once
 * in the constructor, carry the layout's view ids and refer to views inflated from the layout.
 */
public abstract class ProfileCardBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ConstraintLayout clLiveAndWasLiveContainer;
    public final ImageView create;
    public final ConstraintLayout createContainer;
    public final TextView createText;
    public final ConstraintLayout itemContainer;
    public final ImageView liveIcon;
    public final TextView liveStatus;
    /**
     * ShapeableImageView is the Material Components image view that can clip to a shape.
     */
    public final ShapeableImageView shapeableImageView;
    public final ImageView userImage;
    public final TextView userName;
    public final TextView viewerText;
    public final RelativeLayout viewersContainer;

    /**
     * Many parameters share a type: three ConstraintLayouts, four ImageViews and four TextViews. A
     * swapped argument compiles but points a field at the wrong view. The viewerIcon parameter gets
     * no field.
     */
    public ProfileCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout clLiveAndWasLiveContainer,
                                  ImageView create,
                                  ConstraintLayout createContainer,
                                  TextView createText,
                                  ConstraintLayout itemContainer,
                                  ImageView liveIcon,
                                  TextView liveStatus,
                                  ShapeableImageView shapeableImageView,
                                  ImageView userImage,
                                  TextView userName,
                                  ImageView viewerIcon,
                                  TextView viewerText,
                                  RelativeLayout viewersContainer) {
        // Java requires the superclass call to come first, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLiveAndWasLiveContainer = clLiveAndWasLiveContainer;
        this.create = create;
        this.createContainer = createContainer;
        this.createText = createText;
        this.itemContainer = itemContainer;
        this.liveIcon = liveIcon;
        this.liveStatus = liveStatus;
        this.shapeableImageView = shapeableImageView;
        this.userImage = userImage;
        this.userName = userName;
        this.viewerText = viewerText;
        this.viewersContainer = viewersContainer;
    }
}
