/*
 * Binds the community detail screen to typed view fields without binding any expressions. The
 * screen is a swipe-refresh root around an app bar, header views, tabs and a pager. The public
 * constructor maps the view tree once into a 19-slot array through viewIdMap, and the private
 * constructor hands the cast slots to the superclass. After that only a dirty flag changes:
 * invalidateAll() sets it, requestRebind() schedules a pass, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CommunityDetailBinding extends MainBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Keys are view ids and values are slots 1 to 18 in the array that mapBindings fills. Slot
        // 0 holds the root, which is cast to SwipeRefreshLayout.
        int g = R.id.main_content;
        viewIdMap.put(g, 1);
        viewIdMap.put(R.id.appbar, 2);
        viewIdMap.put(R.id.collapsing_toolbar, 3);
        viewIdMap.put(R.id.container_content, 4);
        viewIdMap.put(R.id.more, 5);
        viewIdMap.put(R.id.ivBurgerOptions, 6);
        viewIdMap.put(R.id.image, 7);
        viewIdMap.put(R.id.title, 8);
        viewIdMap.put(R.id.interests, 9);
        viewIdMap.put(R.id.buttonRight, 10);
        viewIdMap.put(R.id.buttonLeft, 11);
        viewIdMap.put(R.id.buttons_container, 12);
        viewIdMap.put(R.id.buttonCenter, 13);
        viewIdMap.put(R.id.about, 14);
        viewIdMap.put(R.id.description, 15);
        viewIdMap.put(R.id.show_more, 16);
        viewIdMap.put(R.id.tabLayout, 17);
        viewIdMap.put(R.id.viewPager, 18);
    }

    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public CommunityDetailBinding(DataBindingComponent parent, View root) {
        // 19 is the slot count: the root plus the 18 mapped ids.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 19, null, viewIdMap));
    }

    private CommunityDetailBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, about
        // maps to slot 14 yet is passed first, and the root in slot 0 arrives as the 15th
        // argument. A slot cast to the wrong view type fails here with a ClassCastException.
        super(parent, root, 0, (TextView) bindings[14], (AppBarLayout) bindings[2], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[10], (Group) bindings[12], (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[15], (ImageView) bindings[7], (TextView) bindings[9], (ImageView) bindings[6], (CoordinatorLayout) bindings[1], (ImageView) bindings[5], (SwipeRefreshLayout) bindings[0], (TextView) bindings[16], (TabLayout) bindings[17], (TextView) bindings[8], (ViewPager2) bindings[18]);
        refreshLayout.setTag(null);
        // The tag lets the binding be looked up from its root view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x1 and schedules a rebind, so hasPendingBindings() stays
        // true until executeBindings() runs.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes the pending bindings; this layout binds no expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
