/*
 * Binds a media thumbnail with four image views and no binding expressions. Five slots are mapped,
 * four views go to QuadImageBinding and the root is kept as rootLayout. The root's tag is set to a
 * fixed string instead of being cleared, and construction still ends with one queued rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class VideoThumbnailBinding extends QuadImageBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.selrevel_logo, 2);
    sViewsWithIds.put(R.id.video_indicator, 3);
    sViewsWithIds.put(R.id.user_image, 4);
  }
  public long mDirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public VideoThumbnailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private VideoThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag stays "squared" after construction, so anything reading the root's plain tag gets
    // that string. Setting it to null here would change what such code sees.
    this.rootLayout.setTag("squared");
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
