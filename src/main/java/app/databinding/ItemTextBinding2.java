/*
 * Binds a ViewRuleDetailItemSheet to a title text view and a subtitle text view. setVariable
 * stores the model under variable id 7, sets a dirty bit and schedules a pass. executeBindings
 * then copies the model's title and description into the views and hides the subtitle when the
 * description is empty. The model field and the dirty flags are shared between the setter and the
 * pass, and every method that touches the flags does so under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pririren.listeners.ViewRuleDetailItemSheet;

public class ItemTextBinding2 extends TitleBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vImage is mapped by ID, to slot 3; the text views arrive in slots 2 and 1 and the
        // root in slot 0, giving 4 slots.
        sViewsWithIds.put(com.selrevel.R.id.vImage, 3);
    }
    // dirty flags: 0x1 item model changed, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTextBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so this full-refresh bit alone makes the next
                // pass write both text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable was not taken.
        if (7 == variableId) {
            this.itemModel = (ViewRuleDetailItemSheet) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and is picked up by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewRuleDetailItemSheet itemModel = this.itemModel;
        java.lang.String itemModelDescription = null;
        int itemModelDescriptionVisibility = 0;
        java.lang.String itemModelTitle;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, so both text views are cleared.
                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                    // read itemModel.description
                    itemModelDescription = itemModel.getDescription();
                }
                else {
                    itemModelTitle = null;
                }

                // a null description counts as not empty
                boolean itemModelDescriptionNotEmpty = !(itemModelDescription != null ? itemModelDescription.isEmpty() : false);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelDescriptionNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, a description of "" gives isEmpty true, so the subtitle is GONE;
                // "Hi" or a null model keeps visibility 0, which is View.VISIBLE.
                if (!itemModelDescriptionNotEmpty) {
                    itemModelDescriptionVisibility = android.view.View.GONE;
                }
        }
        else {
            itemModelTitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemModelDescription);
            this.subtitleText.setVisibility(itemModelDescriptionVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemModelTitle);
        }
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
}
