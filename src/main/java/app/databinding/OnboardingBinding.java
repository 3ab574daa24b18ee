/*
 * Binds an onboarding screen layout to PagerBinding2. The layout has four guidelines, a ViewPager,
 * a logo, an info text, a LinearLayout named SliderDots and two buttons. The public constructor
 * asks mapBindings for an 11-slot array, with the root at 0 and the ids at 1–10, and the private
 * constructor casts each slot to its view type in the order PagerBinding2's constructor takes
 * them. Rebinding does no view work: invalidateAll sets dirtyFlags to 0x1 and requests a rebind,
 * and executeBindings just resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class OnboardingBinding extends PagerBinding2 {

@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline15, 1);
    sViewsWithIds.put(R.id.guideline75, 2);
    sViewsWithIds.put(R.id.guideline_20, 3);
    sViewsWithIds.put(R.id.guideline_80, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.logo_image, 6);
    sViewsWithIds.put(R.id.info_text, 7);
    sViewsWithIds.put(R.id.SliderDots, 8);
    sViewsWithIds.put(R.id.get_started, 9);
    sViewsWithIds.put(R.id.login, 10);
  }

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;

  public OnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // contentLayout is a superclass field; its tag is cleared before this binding is stored under
    // R.id.dataBinding on root.
    this.contentLayout.setTag(null);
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
        // Only the local flags count here; after executeBindings they are 0, so this returns false
        // until the next invalidateAll.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
