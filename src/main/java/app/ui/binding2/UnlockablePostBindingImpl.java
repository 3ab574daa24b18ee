/*
 * Maps the chat_self_plus_item view tree onto UnlockablePostBinding and tracks whether a rebind is
 * pending. mapBindings walks the tree into a 27-slot array, with the root at slot 0 and the 26
 * listed ids at 1 to 26. The private constructor casts every slot into the base constructor's
 * parameter order, clears the root tag, registers itself on the root and requests a first pass.
 * mDirtyFlags is the shared state, set by invalidateAll, tested by hasPendingBindings and reset by
 * executeBindings under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UnlockablePostBindingImpl extends UnlockablePostBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.reply_container, 4);
        sViewsWithIds.put(R.id.reply_name, 5);
        sViewsWithIds.put(R.id.text_reply, 6);
        sViewsWithIds.put(R.id.post_header, 7);
        sViewsWithIds.put(R.id.post_avatar, 8);
        sViewsWithIds.put(R.id.post_username, 9);
        sViewsWithIds.put(R.id.image_constraint, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.full_screen_video, 12);
        sViewsWithIds.put(R.id.full_screen, 13);
        sViewsWithIds.put(R.id.watch_full, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.exclusive, 17);
        sViewsWithIds.put(R.id.guideline_center, 18);
        sViewsWithIds.put(R.id.flag, 19);
        sViewsWithIds.put(R.id.unlock_button, 20);
        sViewsWithIds.put(R.id.love_icon_unlock, 21);
        sViewsWithIds.put(R.id.unlock_text, 22);
        sViewsWithIds.put(R.id.subscribe_button, 23);
        sViewsWithIds.put(R.id.subscribe_unlock, 24);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 25);
        sViewsWithIds.put(R.id.text, 26);
    }

    public UnlockablePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot, 26, plus one; it must grow with any new id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private UnlockablePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters, not slot order: exclusive is slot 17, flag 19,
        // fullScreen 13 and fullScreenVideo 12. Swapping two lines of the same type passes the
        // wrong view with no error, while different types throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, marking the binding pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the value itself is not decoded anywhere in
                // this class.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
