/*
 * Binds a follow-user list row that has no binding expressions. mapBindings fills a nine-slot
 * array from the id table, the private constructor hands eight views to IconGridBinding and keeps
 * the root, and invalidateAll queues a first pass. That pass, like every later one, only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class FollowUserItemBinding extends IconGridBinding {
  /**
   * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the highest
   * index, 8, needs the 9 slots passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_profile, 1);
    sViewsWithIds.put(R.id.text_name, 2);
    sViewsWithIds.put(R.id.text_bio, 3);
    sViewsWithIds.put(R.id.image_verified_or_investor, 4);
    sViewsWithIds.put(R.id.button_unfollow, 5);
    sViewsWithIds.put(R.id.text_unfollow, 6);
    sViewsWithIds.put(R.id.button_follow, 7);
    sViewsWithIds.put(R.id.text_follow, 8);
  }
  /**
   * -1 sets every bit, so a new instance counts as having pending work. invalidateAll then narrows
   * it to 0x1, which is still nonzero.
   */
  public long mDirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public FollowUserItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private FollowUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the parent's parameter order, not slot order: the first argument is slot 7
    // (R.id.button_follow), then slot 5 (R.id.button_unfollow), then slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding on the root lets the library hand back this same instance for the view
    // later.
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
