/*
 * Binds a chat screen made of four included layouts plus a list, an empty-state group with its
 * icon, and a more-messages label. Rebinding is forwarded to the four child bindings.
 * onFieldChange turns a change reported by a child into one bit of dirtyFlags, and invalidateAll
 * marks a full rebind here and invalidates every child. executeBindings clears the flags and then
 * runs each child's pending bindings. hasPendingBindings stays true while this binding or any
 * child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ChatroomBinding extends SearchResultsBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Sized to the nine slots mapBindings fills. The four includes hang under root slot 0 at
        // slots 1 to 4, and the name, slot and layout arrays are read position by position, so
        // they must keep the same length and order.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"chatroom_custom_header", "chatroom_custom_input_text", "chatroom_custom_popup", "chatroom_custom_loves_popup"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.chatroom_custom_header, R.layout.chatroom_custom_input_text, R.layout.chatroom_custom_popup, R.layout.chatroom_custom_loves_popup});
        // Plain views with ids take the slots after the includes, 5 to 8.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rvChatReader, 5);
        viewIds.put(R.id.clEmptyChat, 6);
        viewIds.put(R.id.ivEmptyChatIcon, 7);
        viewIds.put(R.id.tvMoreMessages, 8);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 track the children under local fields 0 to 3. 0x10 marks a full
     * rebind.
     */
    public long dirtyFlags = -1;

    public ChatroomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ChatroomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per child binding. Each include slot is
        // cast to the binding type its layout produces.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[6],
                (SearchBarBinding) bindings[2],
                (BaseBinding4) bindings[4],
                (ProfileStatsBinding) bindings[3],
                (ImageTextBinding) bindings[1],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (TextView) bindings[8]);
        // Links each child to this binding so that a rebind the child requests is routed through
        // here.
        if (this.sortPanel != null) {
            setContainedBinding(sortPanel);
        }
        if (this.filterPanel != null) {
            setContainedBinding(filterPanel);
        }
        if (this.tabPanel != null) {
            setContainedBinding(tabPanel);
        }
        if (this.searchBar != null) {
            setContainedBinding(searchBar);
        }
        // Clears the layout's marker tag on the list container after capture.
        this.listContainer.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id. The cast in each case must match the binding observed
        // under that id, or it throws ClassCastException. For example, id 1 is treated as an
        // ImageTextBinding and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTabPanel((ProfileStatsBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((ImageTextBinding) object, fieldId);
            case 2 :
                return onChangeSortPanel((SearchBarBinding) object, fieldId);
            case 3 :
                return onChangeFilterPanel((BaseBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabPanel(ProfileStatsBinding TabPanel, int fieldId) {
        // Only field id 0, a change of the whole child, marks this binding dirty. Any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(ImageTextBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortPanel(SearchBarBinding SortPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterPanel(BaseBinding4 FilterPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their passes
            // sets fresh bits instead of being lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.searchBar);
        executeBindingsOn(this.sortPanel);
        executeBindingsOn(this.tabPanel);
        executeBindingsOn(this.filterPanel);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit just above the four per-child bits.
                dirtyFlags = 0x10L;
        }
        // Every child is invalidated too, so the next pass rebinds the whole included tree.
        this.searchBar.invalidateAll();
        this.sortPanel.invalidateAll();
        this.tabPanel.invalidateAll();
        this.filterPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order executeBindings runs them, and the first one with
        // pending work ends the check.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (sortPanel.hasPendingBindings()) {
            return true;
        }
        if (tabPanel.hasPendingBindings()) {
            return true;
        }
        if (filterPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }


}
