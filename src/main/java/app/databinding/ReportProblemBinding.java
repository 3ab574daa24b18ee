package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.databinding.ActivityReportBinding;

public class ReportProblemBinding extends ActivityReportBinding {
    
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    public final ConstraintLayout root;
    
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.title_problem, 2);
        viewIndexMap.put(R.id.subtitle_problem, 3);
        viewIndexMap.put(R.id.select_option, 4);
        viewIndexMap.put(R.id.title_additional_information, 5);
        viewIndexMap.put(R.id.additional_information, 6);
        viewIndexMap.put(R.id.title_image, 7);
        viewIndexMap.put(R.id.images, 8);
        viewIndexMap.put(R.id.add_image, 9);
        viewIndexMap.put(R.id.send, 10);
        viewIndexMap.put(R.id.coordinator_options, 11);
        viewIndexMap.put(R.id.bottom_sheet_options, 12);
        viewIndexMap.put(R.id.options, 13);
    }
    
    public ReportProblemBinding(final DataBindingComponent bindingComponent, final View view) {
        // 14 slots: 0 is the root, and 1 to 13 come from viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, ReportProblemBinding.viewIndexMap));
    }
    
    private ReportProblemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Each cast must match the layout view's class: for example, slot 6
        // (additional_information) is an EditText and slots 8 and 13 are RecyclerViews. A mismatch
        // throws ClassCastException here.
        super(bindingComponent, view, 0, (ImageView) bindings[9], (EditText) bindings[6], (LinearLayout) bindings[12],
                (CoordinatorLayout) bindings[11], (RecyclerView) bindings[8], (RecyclerView) bindings[13],
                (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[2], (Toolbar) bindings[1]);
        // All bits stay set until invalidateAll overwrites the value with 1.
        this.dirtyFlags = -1;
        (this.root = (ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Synchronized with hasPendingBindings and invalidateAll, which read and write the same
        // flag.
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
