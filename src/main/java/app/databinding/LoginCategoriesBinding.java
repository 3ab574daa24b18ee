/*
 * Concrete binding for a login and categories layout that holds only fixed views: seven
 * guidelines, a header image, text views and a continue button. The public constructor asks
 * mapBindings for a 13-slot array, with slot 0 the root and slots 1 to 12 the views listed in
 * sViewsWithIds. The private constructor casts those slots into ButtonTextBinding2's fields.
 * Nothing is observed or bound, so the dirty state is a single bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LoginCategoriesBinding extends ButtonTextBinding2 {
    /**
     * Slot numbers here must agree with the indices cast in the private constructor; for example,
     * R.id.categories_continue maps to 11, which is cast to Button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_hor_15, 1);
        sViewsWithIds.put(R.id.guideline_hor_25, 2);
        sViewsWithIds.put(R.id.guideline_hor_75, 3);
        sViewsWithIds.put(R.id.guideline_hor_90, 4);
        sViewsWithIds.put(R.id.guideline_ver_15, 5);
        sViewsWithIds.put(R.id.guideline_ver_50, 6);
        sViewsWithIds.put(R.id.guideline_ver_85, 7);
        sViewsWithIds.put(R.id.header_image, 8);
        sViewsWithIds.put(R.id.login, 9);
        sViewsWithIds.put(R.id.forgot_pass, 10);
        sViewsWithIds.put(R.id.categories_continue, 11);
        sViewsWithIds.put(R.id.categories_later, 12);
    }

    public LoginCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one root slot plus twelve id-mapped views; null is passed because no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LoginCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Arguments follow ButtonTextBinding2's
        // parameter order, not slot order, so bindings[11] comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; invalidateAll sets it under the lock and requestRebind
                // schedules executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
