/*
 * Binds a toolbar layout: titleView follows the title variable, and five views get click listeners
 * whose source ids onItemClick turns into handler calls. setTitle sets flag 0x4 and schedules a
 * pass that rewrites the title. setHandler sets flag 0x1 but changes no view, because onItemClick
 * reads this.handler when a click happens, so a handler set after the last pass still receives
 * clicks. The listeners are created once in the constructor and attached only on the invalidateAll
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

/**
 * The toolbar title comes from the title variable, and five buttons route clicks to the
 * ToolbarHandler.
 */
public class ToolbarBinding2 extends SettingsBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the logo and love views are found by id; slots 0 to 6 are read directly in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_logo, 7);
        sViewsWithIds.put(R.id.tool_bar_love, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView titleView;
    // listeners
    public final View.OnClickListener loveClickListener;
    /**
     * Source ids given in the constructor: menu 1, back 2, share 3, love 4, close 5; the handler
     * method that runs is chosen by the source id in onItemClick.
     */
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener menuClickListener;

    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one past the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.settingsContainer.setTag(null);
        this.searchIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.toolbar.setTag(null);
        this.profileIcon.setTag(null);
        // titleView is held by this class, not the base class, so it is assigned after super
        // returns.
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        // listeners
        loveClickListener = new ClickListener(this, 4);
        closeClickListener = new ClickListener(this, 5);
        backClickListener = new ClickListener(this, 2);
        shareClickListener = new ClickListener(this, 3);
        menuClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 makes the first pass both write the title and attach every
                // listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                setHandler((unnamed.ToolbarHandler) variable);
            }
            else if (9 == variableId) {
                setBadgeCount((java.lang.Integer) variable);
            }
            else if (8 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable unnamed.ToolbarHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.badgeCount = BadgeCount;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Mask 0xc is the title bit plus invalidateAll; a handler change alone (0x1) leaves the
        // title untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Views and the methods their clicks run: settingsContainer (source 3) runs onLoveClick,
        // searchIcon (2) runs onLiveClick, actionIcon (5) and profileIcon (4) run onToolbarClick,
        // and backIcon (1) runs onCamClick.
        if ((dirtyFlags & 0x8L) != 0) {

            this.settingsContainer.setOnClickListener(shareClickListener);
            this.searchIcon.setOnClickListener(backClickListener);
            this.actionIcon.setOnClickListener(closeClickListener);
            this.profileIcon.setOnClickListener(loveClickListener);
            this.backIcon.setOnClickListener(menuClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // settingsState
        unnamed.ToolbarHandler settingsState = this.handler;
        // settingsState != null
        boolean settingsStateJavaLangObjectNull = false;



        // With no handler, every click does nothing. Sources 4 and 5 both reach
        // onToolbarClick.
        switch(sourceId) {
            // Source 3 is the listener attached to settingsContainer.
            case 3: {
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                if (settingsStateJavaLangObjectNull) {



                    settingsState.onLoveClick();
                }
                break;
            }
            case 4: {
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                if (settingsStateJavaLangObjectNull) {



                    settingsState.onToolbarClick();
                }
                break;
            }
            // Source 1 is the listener attached to backIcon.
            case 1: {
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                if (settingsStateJavaLangObjectNull) {



                    settingsState.onCamClick();
                }
                break;
            }
            // Source 2 is the listener attached to searchIcon.
            case 2: {
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                if (settingsStateJavaLangObjectNull) {



                    settingsState.onLiveClick();
                }
                break;
            }
            case 5: {
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                if (settingsStateJavaLangObjectNull) {



                    settingsState.onToolbarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
