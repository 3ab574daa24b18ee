/*
 * Concrete binding for a card layout that only locates views. It maps the views into an array
 * once, casts them into PlanCardsBinding's constructor, registers itself on the root and schedules
 * a first pass. No variable or observed field feeds any view, so the single dirty bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveStreamCardBinding2 extends PlanCardsBinding {

    /**
     * Maps each R.id to its slot in the mapBindings array; slot 0 has no entry because mapBindings
     * fills it from the root view's tag. For example, R.id.tvUsername maps to 2, so bindings[2] is
     * the TextView passed twelfth to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivProfileImage, 1);
        viewIds.put(R.id.tvUsername, 2);
        viewIds.put(R.id.loves_revenue_constraint, 3);
        viewIds.put(R.id.ivLoveIcon, 4);
        viewIds.put(R.id.tvLovesTotalQty, 5);
        viewIds.put(R.id.ivRevenueIcon, 6);
        viewIds.put(R.id.tvRevenueQuantity, 7);
        viewIds.put(R.id.clViewersContainer, 8);
        viewIds.put(R.id.viewers_icon, 9);
        viewIds.put(R.id.tvViewersQty, 10);
        viewIds.put(R.id.live_icon, 11);
        viewIds.put(R.id.live_status, 12);
        viewIds.put(R.id.tvEndStream, 13);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LiveStreamCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 14 is the 13 mapped ids plus slot 0. Adding an id to viewIds means raising this
        // count, or the new index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private LiveStreamCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not the slot numbers; bindings[0]
        // goes eighth.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                );
        // Clears the tag on the superclass's planContainer view once mapping is done.
        this.planContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the scheduled first pass sees every field and tag already set.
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
            return mDirtyFlags != 0;
        }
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
