/*
 * Binds a chat panel layout that has no data variables. The public constructor collects the
 * layout's views into an array with mapBindings, and the private constructor hands them to the
 * superclass by type. A single dirty flag drives the rebind cycle: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ChatPanelBinding extends SearchPanelBinding {

    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {

        // Indices start at 1 because mapBindings keeps index 0 for the root view; R.id.comments,
        // for example, lands at index 3 and is later cast to RecyclerView.
        viewIds.put(R.id.guideline60, 1);
        viewIds.put(R.id.rlChatViewer, 2);
        viewIds.put(R.id.comments, 3);
        viewIds.put(R.id.clTitleAndDescriptionContainer, 4);
        viewIds.put(R.id.title_separator, 5);
        viewIds.put(R.id.tvTitle, 6);
        viewIds.put(R.id.tvDescription, 7);
        viewIds.put(R.id.comment_text, 8);
        viewIds.put(R.id.clChatInputLabel, 9);
        viewIds.put(R.id.dots, 10);
        viewIds.put(R.id.iv_share_content, 11);
        viewIds.put(R.id.ivSwitchCamera, 12);
        viewIds.put(R.id.clLovesLikesPlayerContainer, 13);
    }

    /**
     * The -1 initializer is replaced by 1 when the constructor calls invalidateAll, so a new
     * binding reports pending bindings until its first executeBindings.
     */
    public long dirtyFlags = -1;

    public ChatPanelBinding(DataBindingComponent bindingComponent, View view) {

        // The array size of 14 is the 13 mapped ids plus the root. mapBindings must run inside
        // this(...) because Java allows no statement before it, which is why the private
        // constructor receives the finished array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIds));
    }

    /**
     * Stores bindings from a view
     *
     * @param bindings tuple of bindings from this view
     */
    private ChatPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // Arguments follow the superclass constructor order, not index order; for example, index 8
        // (comment_text) is passed as the EditText and index 6 (tvTitle) is passed last. If the
        // view at an index has another type, its cast throws ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[4], (EditText) bindings[8], (RecyclerView) bindings[3], (ImageView) bindings[10],
                (Guideline) bindings[1], (ImageView) bindings[11], (ImageView) bindings[12], (RelativeLayout) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        // rootLayout is inherited; its mapping tag is cleared, and the dataBinding tag set on the
        // view lets the binding be fetched from the root later.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Check if this needs bindings
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:

                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
