/*
 * Binds the post-creation screen (a toolbar, title text, photo editor view and filter list) and
 * routes clicks on the title text to the view model's onDismiss(). The constructor maps the views,
 * creates the click forwarder mCallback and calls invalidateAll(), whose 0x4 bit makes
 * executeBindings() attach that listener. setViewModel() only swaps the field and sets bit 0x1,
 * because the click handler reads the current viewModel when it fires. Of the two variables, id 6
 * carries the FilterDismissListener and id 17 is accepted but ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import app.post.PostCreationViewModel;
import app.editor.filter.FilterDismissListener;
import app.ui.listeners.ClickListener;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class PostCreationBinding extends PhotoEditorBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 has no entry here. It is cast to the TextView titleText, which is the view that
        // receives the click listener.
        int g = R.id.selrevel_toolbar;
        viewIdMap.put(g, 2);
        viewIdMap.put(R.id.post_creation_title, 3);
        viewIdMap.put(R.id.guideline50, 4);
        viewIdMap.put(R.id.photoEditorView, 5);
        viewIdMap.put(R.id.filters_recycler, 6);
    }

    public final View.OnClickListener mCallback;
    /**
     * Bit 0x1 is set by setViewModel() and bit 0x4 by invalidateAll(); only 0x4 changes any view.
     */
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public PostCreationBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 7, null, viewIdMap));
    }

    private PostCreationBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (Toolbar) bindings[2], (RecyclerView) bindings[6], (Guideline) bindings[4], (PhotoEditorView) bindings[5], (TextView) bindings[3]);
        titleText.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must be created before invalidateAll(), because executeBindings() attaches this listener.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full rebind bit 0x4 attaches the listener. Setting the view model needs no
        // reattach because the click reads viewModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
                this.titleText.setOnClickListener(this.mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Copied to a local so the null check and the call use the same reference, even if
        // setViewModel() swaps the field between them.
        FilterDismissListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.onDismiss();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setViewModel((FilterDismissListener) variable);
        }
        else if (17 == variableId) {
            setEditorState((PostCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FilterDismissListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The next executeBindings() clears bit 0x1 without touching any view;
            // hasPendingBindings() reports true until then.
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the variable id that setVariable() checks for this listener.
        notifyPropertyChanged(6);
        requestRebind();
    }
    // The layout does not use this variable.
    @Override
    public void setEditorState(PostCreationViewModel EditorState) {
    }

}
