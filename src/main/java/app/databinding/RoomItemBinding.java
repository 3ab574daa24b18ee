/*
 * Abstract binding for a room item card with cover and thumbnail images, title, price, member
 * count and description texts, a lock icon and a locked-state Group, an UnlockContent view, a
 * members RecyclerView and an empty text. The static inflate method builds an instance from the
 * room_item layout. The concrete subclass that inflateInternal returns then runs this constructor
 * to fill the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.unlockcontent.UnlockContent;

public abstract class RoomItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final Group lockedGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView roomCard;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView memberCountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final UnlockContent unlockContent;

    @NonNull
    public final RecyclerView membersList;

    @NonNull
    public final TextView emptyText;

    /**
     * Seventeen view arguments come in and thirteen are stored; image1, image2, image3 and
     * textView1 are accepted but not kept.
     */
    public RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, Group lockedGroup, ImageView image1, TextView titleText,
            CardView roomCard, ConstraintLayout rootLayout, ImageView lockIcon,
            ImageView image2, ImageView image3, ImageView thumbnailImage, TextView textView1,
            TextView priceText, TextView memberCountText, TextView descriptionText,
            UnlockContent unlockContent, RecyclerView membersList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.lockedGroup = lockedGroup;
        this.titleText = titleText;
        this.roomCard = roomCard;
        this.rootLayout = rootLayout;
        this.lockIcon = lockIcon;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.memberCountText = memberCountText;
        this.descriptionText = descriptionText;
        this.unlockContent = unlockContent;
        this.membersList = membersList;
        this.emptyText = emptyText;
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default holder is read, but the layout is inflated without a binding component
        DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
        // With a null parent and attachToParent false, the returned root has no parent and its
        // layout parameters are not resolved against a container, so the caller has to add
        // getRoot() to a view group itself. inflateInternal is generic, so the cast to
        // RoomItemBinding happens at this return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.room_item, null, false, null);
    }
}
