/*
 * Binds a room card. mapBindings gathers the root and 17 id-mapped views into an 18-slot array.
 * The private constructor passes slots 1 to 17 to RoomItemBinding in that class's parameter order
 * and keeps slot 0 as rootLayout6. The dirty flag only records that a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomCardBinding extends RoomItemBinding {

    /**
     * Ids get slots 1 to 17 in insertion order, for example R.id.cardView at 1 and R.id.unlock at
     * 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.container_room, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.camp_name, 4);
        sViewsWithIds.put(R.id.camp_icon, 5);
        sViewsWithIds.put(R.id.camp, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.creator, 9);
        sViewsWithIds.put(R.id.moderator, 10);
        sViewsWithIds.put(R.id.users, 11);
        sViewsWithIds.put(R.id.total_users, 12);
        sViewsWithIds.put(R.id.icon_stage, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.icon_audience, 15);
        sViewsWithIds.put(R.id.users_stage, 16);
        sViewsWithIds.put(R.id.unlock, 17);
    }
    public final ConstraintLayout rootLayout6;

    public RoomCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 plus the 17 mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private RoomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 17 appears once. Slot 6 (R.id.camp) is cast to a constraint Group,
        // slot 11 (R.id.users) to RecyclerView and slot 17 to UnlockContent, so the layout's views
        // must be of those types or the casts throw.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (com.selrevel.ui.unlockcontent.UnlockContent) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[16]
                );
        // Slot 0 is not in the id map; it is read as the card's ConstraintLayout root.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        // Lets the binding be found from its root view through the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the field initializer has set all 64 bits, so
                // the pending state starts as the single bit 0x1.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
