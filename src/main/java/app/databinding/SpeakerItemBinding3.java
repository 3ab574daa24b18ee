/*
 * Concrete binding for a card item with an image container, a user image, a reaction card and
 * text, a user name and a raise_hand image. It maps seven slots once, passes them to
 * CardLayoutBinding, tags the root with itself and schedules a first pass. Nothing is bound to
 * data, so the dirty bit is only set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SpeakerItemBinding3 extends CardLayoutBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indices 1 to 6 are filled from ids. The size of 7 below adds slot 0, the
        // ConstraintLayout that is passed first to the superclass.
        viewIds.put(R.id.image_container, 1);
        viewIds.put(R.id.user_image, 2);
        viewIds.put(R.id.reaction_container, 3);
        viewIds.put(R.id.reaction, 4);
        viewIds.put(R.id.user_name, 5);
        viewIds.put(R.id.raise_hand, 6);
    }

    public long mDirtyFlags = -1L;

    public SpeakerItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private SpeakerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, raise_hand maps to 6, so bindings[6] is the ImageView passed third, ahead
        // of slots 4, 3, 2 and 5 in the superclass's parameter order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (CardView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                );
        // rootLayout is a superclass field, so its tag can be cleared only after super has
        // assigned it.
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
