/*
 * Binds the room selector layout: one title plus an icon and a title each for the public,
 * exclusive, private and camp rooms. Views are mapped by id into a ten-slot array and passed to
 * RoomSelectorLayoutBinding in its parameter order. With no variables or observed fields, the only
 * state is a dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomSelectorBinding extends RoomSelectorLayoutBinding {

    /**
     * Slot 1 is the title, then icon and title pairs: slots 2-3 public, 4-5 exclusive, 6-7
     * private, 8-9 camp; slot 0 holds the view kept as mboundView0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.public_room, 2);
        sViewsWithIds.put(R.id.public_title, 3);
        sViewsWithIds.put(R.id.exclusive_room, 4);
        sViewsWithIds.put(R.id.exclusive_title, 5);
        sViewsWithIds.put(R.id.private_room, 6);
        sViewsWithIds.put(R.id.private_title, 7);
        sViewsWithIds.put(R.id.camp_room, 8);
        sViewsWithIds.put(R.id.camp_title, 9);
    }

    /**
     * Starts all-ones, so the binding stays dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public RoomSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RoomSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, camp first, not slot order: the camp icon
        // comes from slot 8, the camp title from slot 9, and the slot 1 title goes last.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLocalId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
