/*
 * Abstract binding for one room post item: avatar and cover images, title, date, author and price
 * texts, a post container, an UnlockContent view and a RecyclerView of comments. The static
 * inflate creates the binding from R.layout.room_post_item through
 * ViewDataBinding.inflateInternal. A concrete subclass's call to the constructor stores each view
 * in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.unlockcontent.UnlockContent;

public abstract class RoomPostItemBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final TextView titleText;

    public final ConstraintLayout postContainer;

    public final TextView dateText;

    public final TextView authorText;

    public final UnlockContent unlockContent;

    public final TextView priceText;

    /**
     * This class sets no adapter or layout manager on the comments list; whoever holds the binding
     * must supply them.
     */
    public final RecyclerView commentsList;

    public static RoomPostItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      DataBindingComponent component = DataBindingUtil.getDefaultComponent();
      // inflateInternal receives null as the binding component. With attachToParent true, the
      // inflated view is added to parent. The cast to RoomPostItemBinding holds only when the
      // layout resolves to a subclass of this type.
      return (RoomPostItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_post_item, parent, attachToParent, null);
    }

    public RoomPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarImage, ImageView coverImage, TextView titleText,
        ConstraintLayout postContainer, TextView dateText, ConstraintLayout headerLayout,
        TextView authorText, TextView labelText, UnlockContent unlockContent, TextView priceText,
        RecyclerView commentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.postContainer = postContainer;
    this.dateText = dateText;
    this.authorText = authorText;
    this.unlockContent = unlockContent;
    this.priceText = priceText;
    this.commentsList = commentsList;
  }

}
