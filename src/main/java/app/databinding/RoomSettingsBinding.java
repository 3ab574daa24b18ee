/*
 * Binds the room settings screen to InterestsSettingsBinding. The screen covers a toolbar, a camp
 * card, title and tag inputs, an interest selector, four room-type options, dividers and a
 * chat-room switch. mapBindings fills 25 slots. The private constructor hands slots 1 to 24 to the
 * parent in the parent's own order and keeps the root from slot 0 in this class. No variables or
 * observed fields are declared, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.interests.SelectedComponent;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class RoomSettingsBinding extends InterestsSettingsBinding {

    /**
     * Twenty-four ids fill slots 1 to 24, leaving slot 0 for the root. A new id needs a new slot
     * below the count passed to mapBindings, which is currently 25.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.guideline_start, 1);
        viewIdToIndex.put(R.id.guideline_end, 2);
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.camp, 4);
        viewIdToIndex.put(R.id.image_camp, 5);
        viewIdToIndex.put(R.id.name_camp, 6);
        viewIdToIndex.put(R.id.title, 7);
        viewIdToIndex.put(R.id.add_title, 8);
        viewIdToIndex.put(R.id.divider, 9);
        viewIdToIndex.put(R.id.interests, 10);
        viewIdToIndex.put(R.id.divider1, 11);
        viewIdToIndex.put(R.id.room_type, 12);
        viewIdToIndex.put(R.id.public_room, 13);
        viewIdToIndex.put(R.id.exclusive_room, 14);
        viewIdToIndex.put(R.id.private_room, 15);
        viewIdToIndex.put(R.id.social_room, 16);
        viewIdToIndex.put(R.id.room_desc, 17);
        viewIdToIndex.put(R.id.divider2, 18);
        viewIdToIndex.put(R.id.tags_title, 19);
        viewIdToIndex.put(R.id.add_tag, 20);
        viewIdToIndex.put(R.id.tags_message, 21);
        viewIdToIndex.put(R.id.divider3, 22);
        viewIdToIndex.put(R.id.tv_allow_chatroom_title, 23);
        viewIdToIndex.put(R.id.sc_allow_chatroom, 24);
    }
    // views
    public final ConstraintLayout rootLayout;

    public RoomSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdToIndex));
    }
    private RoomSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked when the binding is built. Slot 10 must be a SelectedComponent,
        // slot 3 a ToolbarComponent and slot 24 a SwitchCompat. Changing one of these views in the
        // layout without changing its cast throws ClassCastException. Swapping two same-typed
        // slots, such as the TextViews 13 and 15, fails silently by wiring the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[20], (EditText) bindings[8], (CardView) bindings[4],
                (View) bindings[9], (View) bindings[11], (View) bindings[18], (View) bindings[22],
                (TextView) bindings[14], (Guideline) bindings[2], (Guideline) bindings[1],
                (ImageView) bindings[5], (SelectedComponent) bindings[10], (TextView) bindings[6],
                (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[17],
                (TextView) bindings[12], (SwitchCompat) bindings[24], (TextView) bindings[16],
                (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[7],
                (ToolbarComponent) bindings[3], (TextView) bindings[23]);
        // The root is held in this class, not the parent, and its lookup tag is cleared on the
        // next line.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This tag is how the root view maps back to its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flag with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true until executeBindings runs after the scheduled rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag changes here, and that is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
