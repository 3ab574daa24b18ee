/*
 * Binds a user posts layout made of two ConstraintLayouts, two plain Views and a RecyclerView. It
 * accepts two variables but draws none of them. setVariable stores the holder directly in
 * bindingHolder and passes the view model to setViewModel, which does nothing. The remaining
 * overrides only set, test and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserPostBinding2 extends UserPostBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    public  long dirtyFlags = -1L;

    static {
        // Slots 2, 3 and 4 are the views found by id. Slots 0 and 1 are the two ConstraintLayouts,
        // which mapBindings finds by tag, and their tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.cl_empties_states, 2);
        sViewsWithIds.put(com.selrevel.R.id.cl_shimmer_profile_post, 3);
        sViewsWithIds.put(com.selrevel.R.id.recycler, 4);
    }

    public UserPostBinding2(DataBindingComponent bindingComponent,
    View root) {
        // The five-slot array must cover the highest index used, which is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UserPostBinding2(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Clears the locating tags of the two tagged layouts, so only root keeps this binding
        // under the dataBinding id.
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // true until executeBindings runs.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 stores the value in bindingHolder and id 13 forwards it to setViewModel. Any other
        // id returns false. A value of the wrong type for either id fails the cast with a
        // ClassCastException.
        switch(variableId) {
        
            case 6 :
                // Unlike the view model, this assignment sets no dirty bit and requests no rebind.
                this.bindingHolder = (app.profile.posts.UserPostTag) variable;
                break;
            
            case 13 :
                setViewModel((com.selrevel.refactor.selrevel.profile.userpost.UserPostViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.selrevel.profile.userpost.UserPostViewModel ViewModel) {
        // Nothing in this layout is bound to the view model.
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
