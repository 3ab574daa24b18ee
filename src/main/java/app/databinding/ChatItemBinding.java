/*
 * Binds a chat item layout. The public constructor has mapBindings collect the root and six
 * id-mapped views into a seven-slot array. The private constructor passes slots 1 to 6 to
 * CardPreviewBinding and keeps slot 0 as rootLayout. onFieldChange ignores every change and
 * executeBindings writes nothing to the views, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatItemBinding extends CardPreviewBinding {

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.message goes to slot
     * 2, which the private constructor casts to CardView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username_sender, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.preview_image, 3);
        sViewsWithIds.put(R.id.live_avatar, 4);
        sViewsWithIds.put(R.id.misabex_icon, 5);
        sViewsWithIds.put(R.id.username_post, 6);
    }
    public final ConstraintLayout rootLayout;

    public ChatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 covers slot 0 plus slots 1 to 6 used by the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the R.id.dataBinding key tag so it can be found again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
