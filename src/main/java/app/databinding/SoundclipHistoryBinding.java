/*
 * Concrete binding for a row with two guidelines, an icon, a title and a second ImageView. It
 * keeps the root ConstraintLayout in its own field, cast from slot 0 of the mapped array, instead
 * of passing it to GuidelinesBinding. The single dirty bit is set by invalidateAll and only
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SoundclipHistoryBinding extends GuidelinesBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.guideline_start, 1);
        viewIds.put(R.id.guideline_end, 2);
        viewIds.put(R.id.soundclip_history_icon, 3);
        viewIds.put(R.id.soundclip_history_title, 4);
        viewIds.put(R.id.soundclip_history_remove, 5);
    }
    /**
     * Assigned in the private constructor from bindings[0], which mapBindings fills from the root
     * view's tag rather than from viewIds.
     */
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SoundclipHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private SoundclipHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the superclass's parameter order: guideline_end (2) before
        // guideline_start (1), then soundclip_history_icon (3), soundclip_history_remove (5) and
        // soundclip_history_title (4).
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // This uses the field assigned on the line above, so it must stay after that assignment.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
