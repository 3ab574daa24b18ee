/*
 * Concrete binding for a layout with a back button, title, description and an import-audio
 * section. No value is bound to any view, so the class only locates its views and tracks one dirty
 * flag. The public constructor maps the view tree into an array, and the private one casts each
 * slot and hands the views to ThumbnailBinding. It then tags the root view and calls invalidateAll
 * so that a first pass is scheduled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ImportAudioBinding extends ThumbnailBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 holds the root
     * layout, so the IDs take 1 to 7 and the array size below is 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.backBtn, 1);
        sViewsWithIds.put(com.selrevel.R.id.title, 2);
        sViewsWithIds.put(com.selrevel.R.id.description, 3);
        sViewsWithIds.put(com.selrevel.R.id.container_import_audio, 4);
        sViewsWithIds.put(com.selrevel.R.id.import_audio_arrow, 5);
        sViewsWithIds.put(com.selrevel.R.id.import_audio, 6);
        sViewsWithIds.put(com.selrevel.R.id.import_audio_turn_off, 7);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImportAudioBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImportAudioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1, the backBtn
        // view, goes first as an ImageView, while slot 2, title, goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
