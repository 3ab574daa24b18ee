/*
 * Binds a video-item layout to ProfileHeaderBinding3 and keeps its root ConstraintLayout as
 * mboundView0. The layout has a create container with an image and a label. It also has an item
 * container with a ShapeableImageView, a user image, and texts for title, user name, attributes
 * and duration. mapBindings fills an 11-slot array, with slot 0 as the root and slots 1–10 as the
 * ids in sViewsWithIds, and the private constructor casts those slots into the superclass's
 * argument order. The only binding state is dirtyFlags: invalidateAll sets it to 0x1 and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class VideoItemBinding extends ProfileHeaderBinding3 {

@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.createContainer, 1);
    sViewsWithIds.put(R.id.create, 2);
    sViewsWithIds.put(R.id.createText, 3);
    sViewsWithIds.put(R.id.itemContainer, 4);
    sViewsWithIds.put(R.id.shapeableImageView, 5);
    sViewsWithIds.put(R.id.videoDuration, 6);
    sViewsWithIds.put(R.id.user_image, 7);
    sViewsWithIds.put(R.id.videoTitle, 8);
    sViewsWithIds.put(R.id.userName, 9);
    sViewsWithIds.put(R.id.videoAttributes, 10);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;

  public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order: the duration in slot 6 comes after the attributes in
    // slot 10, and the title in slot 8 is last. Each position must stay matched to the superclass
    // parameter it fills.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flags only; no value is written to any view.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
