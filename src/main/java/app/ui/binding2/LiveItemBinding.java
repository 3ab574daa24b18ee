/*
 * Builds the binding for chat_other_live_item. The public constructor has mapBindings fill an
 * 18-slot array by the ids in VIEW_INDEXES, and the private one casts the slots into
 * LiveItemBaseBinding's parameter order. It stores no variables, and its only rebind state is a
 * dirty flag guarded by the instance lock: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveItemBinding extends LiveItemBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public LiveItemBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the root at 0 plus seventeen ids at 1 to 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private LiveItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reads follow the base order, not slot order. guidelineHorizontal, the fifth argument, is
        // bindings[13] from R.id.guideline_horizontal, and guidelineVertical, the sixth, is
        // bindings[12]; text is 17 and textReply is 16. Swapping two casts of the same type still
        // compiles but puts the wrong view in the field.
        super(bindingComponent, view, 0,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[11],
                (Guideline) bindings[13],
                (Guideline) bindings[12],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[10],
                (LinearLayout) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (LinearLayout) bindings[3],
                (TextView) bindings[16]);

        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the view.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.date_tag, 1);
        VIEW_INDEXES.put(R.id.avatar, 2);
        VIEW_INDEXES.put(R.id.text_container, 3);
        VIEW_INDEXES.put(R.id.image_constraint, 4);
        VIEW_INDEXES.put(R.id.image, 5);
        VIEW_INDEXES.put(R.id.iv_live_concert, 6);
        VIEW_INDEXES.put(R.id.post_header, 7);
        VIEW_INDEXES.put(R.id.post_avatar, 8);
        VIEW_INDEXES.put(R.id.iv_live_thumbnail, 9);
        VIEW_INDEXES.put(R.id.post_username, 10);
        VIEW_INDEXES.put(R.id.exclusive, 11);
        VIEW_INDEXES.put(R.id.guideline_vertical, 12);
        VIEW_INDEXES.put(R.id.guideline_horizontal, 13);
        VIEW_INDEXES.put(R.id.reply_container, 14);
        VIEW_INDEXES.put(R.id.reply_name, 15);
        VIEW_INDEXES.put(R.id.text_reply, 16);
        VIEW_INDEXES.put(R.id.text, 17);
    }


    /**
     * Clears the flag and binds nothing else.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Ignores the value and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
