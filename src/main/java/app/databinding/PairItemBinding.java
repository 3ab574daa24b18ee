package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class PairItemBinding extends ViewDataBinding {
  /**
   * Status, check, verified and handle are accepted but not stored; only these four views are
   * kept.
   */
  public final ImageView avatar;
  public final ImageView badge;
  public final TextView name;
  public final TextView role;

  public PairItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView status,
      ImageView avatar,
      ImageView check,
      ImageView verified,
      ImageView badge,
      TextView name,
      TextView handle,
      TextView role) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.name = name;
    this.role = role;
  }
}
