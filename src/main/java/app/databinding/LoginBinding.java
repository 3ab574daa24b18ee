/*
 * Holds the login screen's views with no data bound: seven guidelines, a header image, a login
 * text, a forgot-password text and a sign-up button. The constructor looks up 12 slots, marks the
 * root with this binding and schedules a pass that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class LoginBinding extends ButtonCardBinding  {

  /**
   * Guidelines take slots 1 to 7 and the other views slots 8 to 11; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline_hor_15, 1);
    sViewsWithIds.put(R.id.guideline_hor_25, 2);
    sViewsWithIds.put(R.id.guideline_hor_75, 3);
    sViewsWithIds.put(R.id.guideline_hor_90, 4);
    sViewsWithIds.put(R.id.guideline_ver_15, 5);
    sViewsWithIds.put(R.id.guideline_ver_50, 6);
    sViewsWithIds.put(R.id.guideline_ver_85, 7);
    sViewsWithIds.put(R.id.header_image, 8);
    sViewsWithIds.put(R.id.login, 9);
    sViewsWithIds.put(R.id.forgot_pass, 10);
    sViewsWithIds.put(R.id.login_signup_button, 11);
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's order, not slot order. Slot 10, the
    // forgot-password text, is passed second, ahead of the guidelines.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[10]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (Button) bindings[11]
        );
    // Clears the root's layout tag after lookup.
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
        // 0x1 is the only pending bit this binding uses; hasPendingBindings stays true until the
        // next executeBindings sets the flags to zero.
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
