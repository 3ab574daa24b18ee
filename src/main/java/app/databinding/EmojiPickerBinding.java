/*
 * Wraps an inflated view tree in a CardListBinding, finding nine views and passing all of them,
 * root included, to the superclass. The root arrives as contentLayout, so its layout tag is
 * cleared through that field rather than a separate one. After tagging the root with this binding,
 * the constructor invalidates it. executeBindings then only clears the dirty flag, since there are
 * no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class EmojiPickerBinding extends app.databinding.CardListBinding  {

    /**
     * Slots 1 to 8 hold the views with ids, from iconTop to change_avatar; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconTop, 1);
        sViewsWithIds.put(R.id.skin_tone_container, 2);
        sViewsWithIds.put(R.id.skin_tones, 3);
        sViewsWithIds.put(R.id.emoji_skin_tone, 4);
        sViewsWithIds.put(R.id.title_skin_tone, 5);
        sViewsWithIds.put(R.id.emojis, 6);
        sViewsWithIds.put(R.id.sticker, 7);
        sViewsWithIds.put(R.id.change_avatar, 8);
    }

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public EmojiPickerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EmojiPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] sits fifth in this list because the superclass parameters are ordered
        // differently from the slots; it becomes contentLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind as pending before one is scheduled.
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
        // True for any id, though no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so changes are never handled here.
        return false;
    }
}
