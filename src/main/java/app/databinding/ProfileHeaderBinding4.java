/*
 * Exposes a single view of the profile header layout as root. That field is assigned the
 * attachImageLayout argument, not the View root or headImageLayout. The images, texts and tag list
 * passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Represents the profile header layout.
 */
public abstract class ProfileHeaderBinding4 extends ViewDataBinding {
  public final ConstraintLayout root;

  public ProfileHeaderBinding4(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView attachImage,
      ConstraintLayout attachImageLayout,
      ConstraintLayout headImageLayout,
      ImageView profileImage,
      TextView title,
      TextView desc,
      RecyclerView tags,
      TextView numOfFbPlus) {
    super(bindingComponent, root, localFieldCount);
    this.root = attachImageLayout;
  }
}
