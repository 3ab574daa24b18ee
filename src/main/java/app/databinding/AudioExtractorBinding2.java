/*
 * Wraps an inflated view tree in an AudioExtractorBinding: eleven views are found, ten go to the
 * superclass and the root is kept in mboundView0. The constructor tags the root with this binding
 * and invalidates it, which schedules a rebind whose executeBindings only clears the dirty flags.
 * setVariable accepts variable id 17, but neither it nor setVm keeps the view model, so nothing
 * the caller sets reaches a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel;

public class AudioExtractorBinding2 extends app.databinding.AudioExtractorBinding  {

    /**
     * Slot for each view with an id in the array from mapBindings, from title at 1 to tv_next at
     * 10; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.soundclip_progress, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.constraintLayout2, 9);
        sViewsWithIds.put(R.id.tv_next, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * starts with every bit set; the constructor's call to invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public AudioExtractorBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AudioExtractorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; the first, bindings[9], is the
        // constraintLayout2 view.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.Spinner) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        // The root has no entry in sViewsWithIds, so it is read from slot 0 and kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings clears every bit without
                // testing any.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 17 returns false; for 17 a value of another type throws
        // ClassCastException, while null passes the cast.
        if (17 == variableId) {
            // the view model is not bound to any view; only its type is checked
            AudioExtractorViewModel viewModel = (AudioExtractorViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Discards the given view model; no field or dirty bit is touched.
     */
    @Override
    public void setVm(@Nullable AudioExtractorViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
