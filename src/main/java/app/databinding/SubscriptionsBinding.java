/*
 * Concrete binding for a subscriptions screen inside a ScrollView: guidelines, a connection info
 * container, two images, subscription and loves counts, texts about getting paid and the current
 * plan, and two purchase containers. The public constructor has mapBindings fill a 21-slot array,
 * with the root at 0 and twenty id-mapped views at 1 to 20. The private constructor casts the
 * slots into ScrollStatsBinding's parameters. Nothing is observed or bound, so a single dirty bit
 * covers all pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SubscriptionsBinding extends ScrollStatsBinding {
    /**
     * Slot numbers must match the indices the private constructor casts; for example,
     * R.id.love_purchase_container is slot 19 and is cast to LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.guideline_hor_5, 3);
        sViewsWithIds.put(R.id.guideline_ver_15, 4);
        sViewsWithIds.put(R.id.guideline_ver_50, 5);
        sViewsWithIds.put(R.id.guideline_ver_85, 6);
        // Slot 7 is passed as the second guideline argument, ahead of slots 4, 5 and 6.
        sViewsWithIds.put(R.id.guideline_ver_, 7);
        sViewsWithIds.put(R.id.connection_info_container, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.subscriptions_qty, 11);
        sViewsWithIds.put(R.id.loves_qty, 12);
        sViewsWithIds.put(R.id.how_get_paid, 13);
        sViewsWithIds.put(R.id.message, 14);
        sViewsWithIds.put(R.id.you_current_plan, 15);
        sViewsWithIds.put(R.id.subscription_purchase_container, 16);
        sViewsWithIds.put(R.id.you_current_plan10, 17);
        sViewsWithIds.put(R.id.textView34, 18);
        sViewsWithIds.put(R.id.love_purchase_container, 19);
        sViewsWithIds.put(R.id.textView45, 20);
    }

    public SubscriptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 21 equals one root slot plus twenty ids; null means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private SubscriptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ScrollStatsBinding's parameters, so slots are read out of
        // sequence: bindings[8] first, then the root at 0, then guidelines 3, 7, 4, 5 and 6. Each
        // cast throws ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (Guideline) bindings[7]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (TextView) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (ScrollView) bindings[1]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            );
        // Clears the root's tag, then stores this binding under the R.id.dataBinding key on the
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the all-ones initial flags become 0x1 and a rebind is requested only
        // once the fields and tags are set.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind step; hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
