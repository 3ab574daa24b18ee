/*
 * Connects the complete toolbar layout to its variables: the loves string goes into a TextView,
 * and five views get click listeners that forward to the current ToolbarHandler. Each setter
 * stores its value, sets a bit in mDirtyFlags while holding the object lock, and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step, then updates only
 * the views whose bits are set. Each listener is a ClickCallback carrying a source id, and every
 * click lands in _internalCallbackOnClick. That method reads mHandler at click time, so a handler
 * set after binding still receives clicks.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.ToolbarHandler;

public class SelrevelCompleteToolbarBindingImpl extends SelrevelCompleteToolbarBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are found by id and placed at the given index of the bindings array.
        // Index 7 holds the logo and index 8 holds the love icon.
        sViewsWithIds.put(R.id.tool_bar_logo, 7);
        sViewsWithIds.put(R.id.tool_bar_love, 8);
    }
    // views
    @NonNull
    private final TextView mboundView4;
    /**
     * Each listener is created once in the constructor and attached in executeBindings. The number
     * in a field's name differs from its ClickCallback source id: mCallback18 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public SelrevelCompleteToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, from the root view. The private
        // constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelrevelCompleteToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Tags are cleared on the bound views after lookup. The logo and love icons, found through
        // sViewsWithIds, are left as they are.
        this.selrevelToolbar.setTag(null);
        // Index 4 is a TextView with no public field. It only shows the loves string.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolBarCam.setTag(null);
        this.toolBarLive.setTag(null);
        this.toolBarLoveContainer.setTag(null);
        this.toolBarMsg.setTag(null);
        this.toolbarRevenueShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickListener(this, 4);
        mCallback22 = new ClickListener(this, 5);
        mCallback18 = new ClickListener(this, 1);
        mCallback19 = new ClickListener(this, 2);
        mCallback20 = new ClickListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings, which sees bit 0x8, has
        // non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone makes executeBindings redo
                // everything. Both of its masks include that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an unread one such as 0x1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter: 6 to setHandler, 9 to setLovesCount, 8 to
        // setLoves. Any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setHandler((ToolbarHandler) variable);
        }
        else if (9 == variableId) {
            setLovesCount((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setLoves((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ToolbarHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, because clicks read mHandler
            // directly and not from bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setLoves(@Nullable String loves) {
        this.mLoves = loves;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings copy mLoves into mboundView4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setLovesCount(@Nullable Integer lovesCount) {
        this.mLovesCount = lovesCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A setter that runs during the
            // rest of this method sets fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loves = mLoves;
        // 0xc is 0x4 | 0x8, so the text is set when loves changed or everything was invalidated.
        // Example: after setLoves alone, dirtyFlags is 0x4. 0x4 & 0xc is 0x4, so the text updates,
        // and 0x4 & 0x8 is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, loves);
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolBarCam.setOnClickListener(mCallback18);
            this.toolBarLive.setOnClickListener(mCallback19);
            this.toolBarLoveContainer.setOnClickListener(mCallback20);
            this.toolBarMsg.setOnClickListener(mCallback21);
            this.toolbarRevenueShare.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to ClickCallback in the constructor. In every case a null
        // handler means the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolbarHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onCamClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToolbarHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onLiveClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ToolbarHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onLoveClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ToolbarHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onToolbarClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ToolbarHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onToolbarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): loves
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
