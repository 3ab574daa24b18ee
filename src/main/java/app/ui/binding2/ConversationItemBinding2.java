/*
 * Abstract binding for the new_message_item row. It stores the row's image, indicator and text
 * views as final fields and offers an inflate shortcut. ConversationItemBindingImpl supplies the
 * views from its mapped array.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConversationItemBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; the Impl passes the same value as a literal 0.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView badge;
  @NonNull
  public final android.widget.ImageView check;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.ImageView online;
  @NonNull
  public final android.widget.TextView preview;
  @NonNull
  public final android.widget.TextView title;

  /**
   * previewArea is taken only to keep the positional signature and is not stored; every other view
   * goes into the field of the same name.
   */
  public ConversationItemBinding2(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView badge,
      android.widget.ImageView check, android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView online,
      android.widget.TextView preview, android.widget.TextView title,
      androidx.constraintlayout.widget.ConstraintLayout previewArea) {
    super(bindingComponent, root_, localFieldCount);
    this.badge = badge;
    this.check = check;
    this.image = image;
    this.root = root;
    this.online = online;
    this.preview = preview;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static ConversationItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates new_message_item with no custom DataBindingComponent and returns the binding the
    // library creates for that layout.
    return inflateInternal(inflater, com.selrevel.R.layout.new_message_item, root, attachToRoot, null);
  }
}
