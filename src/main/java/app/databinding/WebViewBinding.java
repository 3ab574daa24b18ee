package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class WebViewBinding extends WebBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no
     * entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        int g = R.id.webview;
        viewIdMap.put(g, 1);
    }

    /**
     * All bits set marks everything dirty until the constructor's invalidateAll() replaces the value.
     */
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public WebViewBinding(DataBindingComponent parent, View root) {
        // The count 2 covers slot 0 for the root and slot 1 for the webview.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 2, null, viewIdMap));
    }

    private WebViewBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0, (ConstraintLayout) bindings[0], (WebView) bindings[1]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes the pending bindings; this layout binds no expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
