/*
 * Holds view references for the post interactions screen: toolbar, back button, a tab layout with
 * three tabs and a ViewPager2. No variable or observable is bound, so each rebind only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class PostInteractionsBinding extends TabbedPagerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry gives the slot mapBindings fills for that id. The casts in the private
    // constructor read the same slots, so both must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.post_interactions_toolbar, 1);
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.postInteraction, 3);
    sViewsWithIds.put(R.id.viewLineDivider, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.tabViews, 6);
    sViewsWithIds.put(R.id.tabLikes, 7);
    sViewsWithIds.put(R.id.tabLoves, 8);
    sViewsWithIds.put(R.id.pager, 9);
  }

  @NonNull
  public final ConstraintLayout mRoot;

  public long mDirtyFlags = -1L;

  public PostInteractionsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 10 slots: the root at 0 and the nine mapped ids at 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private PostInteractionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ViewPager2) bindings[9]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        , (TabLayout) bindings[5]
        , (TabItem) bindings[7]
        , (TabItem) bindings[8]
        , (TabItem) bindings[6]
        , (View) bindings[4]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    // The root's marker tag is cleared once the root has been picked out. The dataBinding tag then
    // ties this binding to the root view.
    this.mRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices because nothing is bound. It only keeps hasPendingBindings true until
        // the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Taking the same lock as invalidateAll keeps a reset from interleaving with a new
        // invalidation.
        mDirtyFlags = 0;
    }
  }
}
