/*
 * Binds an EditRuleItem to a row of two edit texts, both ways. executeBindings copies the item's
 * titles, descriptions and hints into the views, and two ChangeListeners write typed text back
 * into the item's title and description. Two dirty bits control the work. Bit 0x1, set by setItem,
 * refreshes the text and hints. Bit 0x2, set by invalidateAll, does that and also installs the
 * text watchers. The constructor creates the listeners before calling invalidateAll, so they exist
 * on the first bind.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;

public class EditRuleItemListBindingImpl extends EditRuleItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Called on each text change in the description field; it copies the text into the current
     * item.
     */
    private InverseBindingListener etRuleDescriptionandroidTextAttrChanged;
    private InverseBindingListener etRuleTitleandroidTextAttrChanged;
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind is needed. -1 during
     * construction marks everything dirty.
     */
    private long mDirtyFlags;

    public EditRuleItemListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: the root card at 0, the edit texts at 1 and 2, and vDecorator at 3.
        this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a setItem call racing with this bind
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L; }
        final EditRuleItem mItem = this.mItem;
        String str = null;
        String title = null;
        String str2 = null;
        String description = null;
        // A null item leaves all four strings null, which clears the hints and the text of both
        // fields.
        if ((mDirtyFlags & 0x3L) != 0x0L && mItem != null) {
            str = mItem.titleHint;
            title = mItem.title;
            str2 = mItem.descriptionHint;
            description = mItem.description;
        }
        // Example: after setItem the flags are 1, so 1 & 3 is nonzero and the text is refreshed,
        // but 1 & 2 is 0 and the watchers are left alone.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.etRuleDescription.setHint(str2);
            // setTextIfChanged is used so that rebinding the same text does not reset the field
            // while the user is typing.
            TextViewBindingAdapter.setText(this.etRuleDescription, description);
            this.etRuleTitle.setHint(str);
            TextViewBindingAdapter.setText(this.etRuleTitle, title);
        }
        // Only a full rebind (flag 2) installs the watchers, so they are attached once and not
        // again on every setItem.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etRuleDescription, null, null, null, this.etRuleDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRuleTitle, null, null, null, this.etRuleTitleandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 2 rather than 1 so the next executeBindings runs both the text block and the
            // watcher block.
            this.mDirtyFlags = 2L; }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 7 is the variable id this binding treats as the item. Any other id returns false and
        // changes nothing.
        if (7 == variableId) {
            this.setItem((EditRuleItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final EditRuleItem item) {
        // The item is stored before the flag is raised so that a rebind triggered by the flag
        // reads the new item.
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L; }
        // Notifies any listener of property 7 before the rebind is scheduled.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    private EditRuleItemListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] bindings) {
        // Slot 2 holds the description field and slot 1 the title field, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0, (EditText)bindings[2],
                (EditText)bindings[1], (View)bindings[3]);
        this.etRuleDescriptionandroidTextAttrChanged = (InverseBindingListener) new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(EditRuleItemListBindingImpl.this.etRuleDescription);
                final EditRuleItem mItem = EditRuleItemListBindingImpl.this.mItem;
                // If no item is set, the typed text is dropped rather than stored anywhere.
                if (mItem != null) {
                    mItem.description = textString;
                }
            }
        };
        this.etRuleTitleandroidTextAttrChanged = (InverseBindingListener) new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the title field at the moment of the change and writes it to whichever
                // item is current then.
                final String textString = TextViewBindingAdapter.getTextString(EditRuleItemListBindingImpl.this.etRuleTitle);
                final EditRuleItem mItem = EditRuleItemListBindingImpl.this.mItem;
                if (mItem != null) {
                    mItem.title = textString;
                }
            }
        };
        // Marks everything dirty during setup. invalidateAll below then narrows this to 2.
        this.mDirtyFlags = -1L;
        // Both edit texts have their tags cleared, like the root, once their slots are filled.
        this.etRuleDescription.setTag((Object)null);
        this.etRuleTitle.setTag((Object)null);
        (this.mboundView0 = (CardView)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // Only vDecorator is located by id, at slot 3, within the four-slot array.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.vDecorator, 3);
    }
}
