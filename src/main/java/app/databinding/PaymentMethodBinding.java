/*
 * Holds the payment method screen's views with no data bound: a scroll view with guidelines,
 * message texts, a back button, and an email button with its label. The constructor resolves 17
 * slots, tags the root with this binding and schedules a pass that only sets mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class PaymentMethodBinding extends ImageTextRowBinding  {

  /**
   * Sixteen ids fill slots 1 to 16, and slot 0 is the root layout, so mapBindings is sized 17.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scrollView2, 1);
    sViewsWithIds.put(R.id.root_container, 2);
    sViewsWithIds.put(R.id.guideline_hor_5, 3);
    sViewsWithIds.put(R.id.guideline_hor_25, 4);
    sViewsWithIds.put(R.id.guideline_ver_15, 5);
    sViewsWithIds.put(R.id.guideline_ver_50, 6);
    sViewsWithIds.put(R.id.guideline_ver_85, 7);
    sViewsWithIds.put(R.id.guideline_ver_, 8);
    sViewsWithIds.put(R.id.how_get_paid, 9);
    sViewsWithIds.put(R.id.backBtn, 10);
    sViewsWithIds.put(R.id.you_current_plan, 11);
    sViewsWithIds.put(R.id.message, 12);
    sViewsWithIds.put(R.id.message2, 13);
    sViewsWithIds.put(R.id.message_email, 14);
    sViewsWithIds.put(R.id.button_email, 15);
    sViewsWithIds.put(R.id.button_email_text, 16);
  }

  public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's order, not slot order. The back button at slot 10
    // comes first, the root at slot 0 is fourth, and the guidelines are passed as slots 4, 3, 8,
    // 5, 6, 7.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (ImageView) bindings[15]
        , (TextView) bindings[16]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[8]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (ConstraintLayout) bindings[2]
        , (ScrollView) bindings[1]
        , (TextView) bindings[11]
        );
    // Clears the root's layout tag after lookup.
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial all-ones flags with 0x1 and schedules a pass that sets them to zero.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
        return mDirtyFlags != 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any variable id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
