/*
 * Binds a live room screen that embeds one included layout. The id table and the include table
 * drive mapBindings over 21 slots, the views go to the EldaVikRevenueBinding parent, and the
 * included layout's binding is registered as a child. Dirty state is a two-bit mask. Invalidation,
 * pending checks and execution all forward to the child guideContent, and a change reported by the
 * child sets its own bit so the host is rebound as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.BR;
import com.selrevel.R;

public class LiveRoomBinding extends EldaVikRevenueBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 21 slots that mapBindings fills below.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The view in slot 1 holds one include of content_room_info, whose binding lands in slot 2.
    // The constructor casts that slot to ProfileFeedBinding.
    sIncludes.setIncludes(1, new String[]{"content_room_info"}, new int[]{2}, new int[]{R.layout.content_room_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 3);
    sViewsWithIds.put(R.id.arrow_down, 4);
    sViewsWithIds.put(R.id.all_rooms, 5);
    sViewsWithIds.put(R.id.user_count, 6);
    sViewsWithIds.put(R.id.love_count, 7);
    sViewsWithIds.put(R.id.more, 8);
    sViewsWithIds.put(R.id.guideline_header, 9);
    sViewsWithIds.put(R.id.bottomBar, 10);
    sViewsWithIds.put(R.id.exit_room, 11);
    sViewsWithIds.put(R.id.chatroom_btn, 12);
    sViewsWithIds.put(R.id.chatroom_icon, 13);
    sViewsWithIds.put(R.id.chatroom_new_messages, 14);
    sViewsWithIds.put(R.id.love_btn, 15);
    sViewsWithIds.put(R.id.user_love_count, 16);
    sViewsWithIds.put(R.id.ping_btn, 17);
    sViewsWithIds.put(R.id.raise_hand_btn, 18);
    sViewsWithIds.put(R.id.microphone_container, 19);
    sViewsWithIds.put(R.id.microphone_btn, 20);
  }
  public long mDirtyFlags = -1L;
  public final android.widget.FrameLayout rootContainer;
  public LiveRoomBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the included binding is observed as local field 0, which
    // onFieldChange routes.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (com.selrevel.ui.switchloverevenue.EldaVikRevenue) bindings[7]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.ImageView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (ProfileFeedBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[16]
        );
    this.rootContainer = (android.widget.FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.verticalDivider.setTag(null);
    setContainedBinding(this.guideContent);
    // Library counterpart of tagging the root with this binding, so the instance can be found from
    // the view.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation. Bit 0x1 is set only when the child reports a change.
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, because hasPendingBindings checks its state separately.
    guideContent.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here. For example, with mDirtyFlags at 0 but the
    // child dirty, this still returns true.
    if (guideContent.hasPendingBindings()) {
      return true;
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
    switch (localFieldId) {
      case 0 :
        // Any other localFieldId falls through to false, so no rebind follows.
        return onChangeStandardViewStub((ProfileFeedBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStandardViewStub(ProfileFeedBinding StandardViewStub, int fieldId) {
    switch (fieldId) {
      // Only BR._all, a whole-object change, marks the host dirty. Flags at 0 become 0x1, and
      // returning true tells the base class to schedule a rebind. Other field ids return false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears the host flags first, then runs the child's pending bindings, so the included layout
    // is updated in the same pass.
    executeBindingsOn(guideContent);
  }
}
