package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Binds an email entry form that declares no variables. The public constructor maps 15 views by
 * id. The private one passes fourteen of them to InputFormBinding in that constructor's parameter
 * order and keeps index 0 as its own ScrollView. invalidateAll() sets one dirty bit and requests a
 * rebind, and hasPendingBindings() reports that bit. executeBindings() clears it without touching
 * any view.
 */
public class EmailEntryBinding extends InputFormBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 until the constructor's invalidateAll() call; after that only 0x1 or 0.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ScrollView scrollView;

    static {
        // Indexes 1 to 14 each appear once and must agree with the casts in the private
        // constructor, otherwise a ClassCastException is thrown during construction.
        viewIdMap.put(R.id.root_container, 1);
        viewIdMap.put(R.id.guideline_input, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.title_toolbar, 4);
        viewIdMap.put(R.id.backBtn, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.subtitle, 7);
        viewIdMap.put(R.id.email, 8);
        viewIdMap.put(R.id.email_input, 9);
        viewIdMap.put(R.id.confirm_email, 10);
        viewIdMap.put(R.id.confirm_email_input, 11);
        viewIdMap.put(R.id.conditions, 12);
        viewIdMap.put(R.id.button_email, 13);
        viewIdMap.put(R.id.button_email_text, 14);
    }

    public EmailEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }
    private EmailEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order, so index 3 comes first
        // and index 4 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[8]
            , (EditText) bindings[9]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Index 0 has no entry in viewIdMap, and this class keeps it as its own scrollView field.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Lets the root view lead back to this binding object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit. hasPendingBindings() stays true until executeBindings() resets it.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, once the flag is already set.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed. After executeBindings() the flag is 0 until
            // invalidateAll() runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered here, so this reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, and no view is updated.
            mDirtyFlags = 0;
        }
    }
}
