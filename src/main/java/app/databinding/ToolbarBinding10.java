/*
 * Concrete binding for a Toolbar layout with a settings button, a wallet icon and notification
 * dot, a title and subscriber text, a tab icon and a love counter. No value is bound, so it passes
 * these views to ToolbarHeaderBinding2 and tracks one dirty flag. The root here is the Toolbar
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ToolbarBinding10 extends ToolbarHeaderBinding2 {

    /**
     * Eleven IDs take slots 1 to 11; slot 0 is the Toolbar root, so mapBindings is asked for 12
     * slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.container, 1);
        sViewsWithIds.put(com.selrevel.R.id.button_settings, 2);
        sViewsWithIds.put(com.selrevel.R.id.wallet, 3);
        sViewsWithIds.put(com.selrevel.R.id.walletNotificationDot, 4);
        sViewsWithIds.put(com.selrevel.R.id.text_title, 5);
        sViewsWithIds.put(com.selrevel.R.id.logo_constrain, 6);
        sViewsWithIds.put(com.selrevel.R.id.text_subscribers, 7);
        sViewsWithIds.put(com.selrevel.R.id.tool_bar_tab, 8);
        sViewsWithIds.put(com.selrevel.R.id.tool_bar_love_container, 9);
        sViewsWithIds.put(com.selrevel.R.id.tool_bar_love, 10);
        sViewsWithIds.put(com.selrevel.R.id.text_love, 11);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;

    public ToolbarBinding10(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ToolbarBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 2, button_settings, comes first; slot 0,
        // the Toolbar root, is third; and slot 4, walletNotificationDot, is last as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // toolbar is the superclass field filled from slot 0; its tag is cleared after mapping.
        this.toolbar.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind request so the scheduled pass finds work pending.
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

    /**
     * Nothing is observed with a local field count of 0, so this returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
