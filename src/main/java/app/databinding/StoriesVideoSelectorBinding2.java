/*
 * Binds a video picker screen into its base class's fields: a Spinner, a gallery list, two
 * guidelines, two progress views and a next label. It accepts a view model under variable id 17,
 * but the setter keeps nothing. Construction maps nine slots and keeps the root in its own field.
 * It then registers the binding on the root and marks a rebind pending with bit 0x2;
 * executeBindings() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.stories.edit.StoriesVideoSelectorViewModel;

public class StoriesVideoSelectorBinding2 extends StoriesVideoSelectorBinding {

    /**
     * Eight ids fill slots 1 to 8. The id subTitle at slot 1 is cast to Spinner below, and
     * soundclip_progress at slot 5 is cast to ConstraintLayout.
     */
    public static final SparseIntArray storiesViewIds;
    static {
        storiesViewIds = new SparseIntArray();
        storiesViewIds.put(R.id.subTitle, 1);
        storiesViewIds.put(R.id.gallery, 2);
        storiesViewIds.put(R.id.guideline_start, 3);
        storiesViewIds.put(R.id.guideline_end, 4);
        storiesViewIds.put(R.id.soundclip_progress, 5);
        storiesViewIds.put(R.id.progress, 6);
        storiesViewIds.put(R.id.constraintLayout2, 7);
        storiesViewIds.put(R.id.tv_next, 8);
    }
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public StoriesVideoSelectorBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root at index 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, storiesViewIds));
    }
    private StoriesVideoSelectorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 comes first and is typed only as View. The guideline at slot 4 is passed before
        // the one at slot 3, so swapping the two Guideline arguments would compile but exchange
        // end and start.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (RecyclerView) bindings[2]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (ProgressBar) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (Spinner) bindings[1]
            , (TextView) bindings[8]
            );
        // The root at slot 0 is kept in this class's own field, and its tag is cleared before the
        // binding itself is tagged onto it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The pass evaluates nothing, so it only resets the flags under the lock.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings(), because the constructor leaves bit 0x2 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2, so the constructor's invalidateAll() leaves exactly that bit pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, and it is cast to the view model type; a value of another type
        // throws ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setStoriesVideoSelectorViewModel((StoriesVideoSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoriesVideoSelectorViewModel(StoriesVideoSelectorViewModel ViewModel) { }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
