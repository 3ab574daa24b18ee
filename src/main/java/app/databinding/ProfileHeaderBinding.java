/*
 * Binds a profile header layout to typed view fields, with no bound expressions. The layout holds
 * a button container, four icon images, a title, a view-all text and two lists. The public
 * constructor maps the tree once through viewIdMap into ten slots. The private constructor keeps
 * slot 0 itself as rootLayout and hands the rest to the superclass. Binding state is only a dirty
 * flag, set by invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ProfileHeaderBinding extends CarouselBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        int g = R.id.materialButton;
        viewIdMap.put(g, 1);
        viewIdMap.put(R.id.iconImage, 2);
        viewIdMap.put(R.id.iconImageLive, 3);
        viewIdMap.put(R.id.iconImageSelrevelAudio, 4);
        viewIdMap.put(R.id.iconImageGalreBex, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.viewAll, 7);
        viewIdMap.put(R.id.recycler, 8);
        viewIdMap.put(R.id.recyclerRooms, 9);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public ProfileHeaderBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 10, null, viewIdMap));
    }

    private ProfileHeaderBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Superclass order is not slot order. iconImage (slot 2) comes first, then
        // iconImageSelrevelAudio (4), iconImageGalreBex (5) and iconImageLive (3). The
        // materialButton container in slot 1 is the fifth argument.
        super(parent, root, 0, (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (RelativeLayout) bindings[1],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        // The root is held in this class, because the superclass receives no view for slot 0.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks the binding dirty.
        return false;
    }

    // Executes the pending bindings; this layout binds no expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
