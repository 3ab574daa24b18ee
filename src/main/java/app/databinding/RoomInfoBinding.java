/*
 * Wraps an inflated view tree in an UnlockContentBinding whose scroll view holds an included
 * content_room_info layout, bound as a ProfileFeedBinding in header. The constructor maps ten
 * slots, links the include, tags the root and invalidates both itself and the include. Dirty state
 * is kept in two places: bit 0x2 marks a full rebind and bit 0x1 a change reported by the include.
 * hasPendingBindings and executeBindings each forward to header after handling the local flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomInfoBinding extends app.databinding.UnlockContentBinding  {

    /**
     * Sized for the ten slots that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Inside the view in slot 1, the scroll view, the include tagged content_room_info is
        // inflated from that layout and its binding goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"content_room_info"}, new int[]{2}, new int[]{R.layout.content_room_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_down, 3);
        sViewsWithIds.put(R.id.all_rooms, 4);
        sViewsWithIds.put(R.id.user_count, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.guideline_header, 7);
        sViewsWithIds.put(R.id.join_room, 8);
        sViewsWithIds.put(R.id.unlock, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public RoomInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is passed here so that mapBindings creates the include's binding in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RoomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the included header, which onFieldChange() handles as local field id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (ProfileFeedBinding) bindings[2]
                , (com.selrevel.refactor.directvoice.preview.NestedScrollFaddingBottom) bindings[1]
                , (com.selrevel.ui.unlockcontent.UnlockContent) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // link the included layout back to this binding
        setContainedBinding(this.header);
        this.scrollView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes header.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when the local flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 is known; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((ProfileFeedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(ProfileFeedBinding HeaderInclude, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 beside the 0x2 that invalidateAll uses; executeBindings clears
                    // both without reading them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after the local flags are cleared, so one pass
        // updates both.
        executeBindingsOn(this.header);
    }
}
