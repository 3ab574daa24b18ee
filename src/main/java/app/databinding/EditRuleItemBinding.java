/*
 * Binds an edit-rule card to one rule item in both directions. The item's description and title,
 * with their hints, fill firstInput and secondInput, and edits are copied back through
 * setDescription and setTitle. setVariable stores the item and sets bit 0x1 of dirtyFlags;
 * invalidateAll sets 0x2 for a full pass, which also attaches the watchers. No field of the item
 * is observed, so changes made to it from code appear only after setVariable or invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class EditRuleItemBinding extends EditRuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slot 3 is found by id; slots 0 to 2 are found through binding tags.
        viewIdMap.put(R.id.vDecorator, 3);
    }

    // views
    public final androidx.cardview.widget.CardView rootLayout;
    public long dirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public InverseBindingListener dTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of ruleItem.description
            String description = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            com.selrevel.refactor.common.editrulesdialog.EditRuleItem ruleItemDescription = mRuleItem;
            boolean ruleItemJavaLangObjectNull = (ruleItemDescription)  != (null);
            if (ruleItemJavaLangObjectNull) {
                ruleItemDescription.setDescription(description);
            }
        }
    };
    /**
     * Same as dTextListener, but for secondInput and the title.
     */
    public InverseBindingListener cTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of ruleItem.title
            String title = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            com.selrevel.refactor.common.editrulesdialog.EditRuleItem ruleItemTitle = mRuleItem;
            boolean ruleItemJavaLangObjectNull = (ruleItemTitle)  != (null);
            if (ruleItemJavaLangObjectNull) {
                ruleItemTitle.setTitle(title);
            }
        }
    };

    public EditRuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size, for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private EditRuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.view.View) bindings[3]
        );
        firstInput.setTag(null);
        secondInput.setTag(null);

        // rootLayout belongs to this class, so slot 0 is assigned here rather than passed to the
        // superclass.
        rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone makes every branch of executeBindings run.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ruleItemHintTitle = null;
        java.lang.String ruleItemTitle = null;
        java.lang.String ruleItemDescription = null;
        java.lang.String ruleItemHintDescription = null;
        com.selrevel.refactor.common.editrulesdialog.EditRuleItem ruleItem = this.mRuleItem;

        // With a null item all four strings stay null, so both inputs lose their text and hints.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ruleItem != null) {
                        // read ruleItem.hintTitle
                        ruleItemHintTitle = ruleItem.getHintTitle();
                        // read ruleItem.title
                        ruleItemTitle = ruleItem.getTitle();
                        // read ruleItem.description
                        ruleItemDescription = ruleItem.getDescription();
                        // read ruleItem.hintDescription
                        ruleItemHintDescription = ruleItem.getHintDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstInput.setHint(ruleItemHintDescription);
            // setText skips text equal to what is shown. After a listener writes an edit back, the
            // rebind therefore changes nothing and does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, ruleItemDescription);
            this.secondInput.setHint(ruleItemHintTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, ruleItemTitle);
        }
        // Watchers are attached only on a full pass; setting a new ruleItem reuses them, and they
        // read this.mRuleItem at the time of each edit.
        if ((dirtyFlags & 0x2L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput
                            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                            , dTextListener);
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput
                            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                            , cTextListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the rule item's variable id, also passed to notifyPropertyChanged; other ids return
        // false.
        if (7 == variableId) {
            this.mRuleItem = (com.selrevel.refactor.common.editrulesdialog.EditRuleItem) variable;
            synchronized(this) {
                // Only 0x1 is set. The next pass rereads the four strings (0x1 & 0x3 is nonzero)
                // but skips watcher setup (0x1 & 0x2 is zero).
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
