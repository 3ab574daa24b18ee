package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FindFriendsPromptBinding extends PaywallOverlayBinding {
    
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    
    static {
        // Values 1 to 12 are indexes into the bindings array; index 0 is the root container.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.guideline_hor_15, 1);
        viewIndexMap.put(R.id.guideline_hor_25, 2);
        viewIndexMap.put(R.id.guideline_hor_75, 3);
        viewIndexMap.put(R.id.guideline_hor_90, 4);
        viewIndexMap.put(R.id.guideline_ver_15, 5);
        viewIndexMap.put(R.id.guideline_ver_50, 6);
        viewIndexMap.put(R.id.guideline_ver_85, 7);
        viewIndexMap.put(R.id.find_friends_title, 8);
        viewIndexMap.put(R.id.find_friends_message, 9);
        viewIndexMap.put(R.id.find_friends_disclaimer, 10);
        viewIndexMap.put(R.id.thanks, 11);
        viewIndexMap.put(R.id.login_signup_button, 12);
    }
    
    public FindFriendsPromptBinding(final DataBindingComponent bindingComponent, final View view) {
        // 13 slots: the root plus the 12 ids in viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, FindFriendsPromptBinding.viewIndexMap));
    }
    
    private FindFriendsPromptBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order; for example, slot 10
        // (find_friends_disclaimer) comes before slot 8 (find_friends_title).
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[8], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3],
                (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7],
                (Button) bindings[12], (TextView) bindings[11]);
        this.dirtyFlags = -1;
        // Clears the tag on the superclass's mainContainer view once mapping is done.
        this.mainContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
