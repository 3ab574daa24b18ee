/*
 * Binds the revenue payout screen and keeps a two-way link between the search EditText and the
 * view model's filterQuery LiveData. setVariable stores the view model. executeBindings reads
 * filterQuery, observes it as local field 0 and copies its value into the search input, while
 * revenueCallback pushes typed text the other way. dirtyFlags uses 0x1 for a filter query
 * emission, 0x2 for a replaced view model and 0x4 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel;

public class RevenuePayoutBinding2 extends RevenuePayoutBinding  {

    /**
     * Only ids for slots 2 to 16 are listed. Slot 1 is the search input, which the constructor
     * casts to EditText and whose layout tag it clears.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_constraint, 2);
        viewIds.put(R.id.revenue_title, 3);
        viewIds.put(R.id.search_constraint, 4);
        viewIds.put(R.id.search_icon_close, 5);
        viewIds.put(R.id.cancel_search, 6);
        viewIds.put(R.id.data_titles_constraint, 7);
        viewIds.put(R.id.data_title_id, 8);
        viewIds.put(R.id.data_title_date, 9);
        viewIds.put(R.id.data_title_payment, 10);
        viewIds.put(R.id.empty_state, 11);
        viewIds.put(R.id.empty_state_search, 12);
        viewIds.put(R.id.empty_state_title, 13);
        viewIds.put(R.id.empty_state_description, 14);
        viewIds.put(R.id.progressBar, 15);
        viewIds.put(R.id.recycler, 16);
    }

    /**
     * Narrowed to 0x4 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public RevenuePayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private RevenuePayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field, the filterQuery LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1,
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[14],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (ProgressBar) bindings[15],
                (RecyclerView) bindings[16],
                (TextView) bindings[3],
                (EditText) bindings[1],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[2]);
        this.contentLayout.setTag(null);
        // Both bound views have their layout marker tags cleared after capture.
        this.searchInput.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 stores the view model, flags 0x2, notifies observers of this binding and schedules
        // a pass. A value of the wrong type throws ClassCastException. Any other id returns false.
        if (17 == variableId) {
            this.revenuePayoutViewModel = (RevenuePayoutViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }

            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever LiveData executeBindings last registered; the cast to
                // MutableLiveData is unchecked.
                return onChangeRevenuePayoutViewModelFilterQuery((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRevenuePayoutViewModelFilterQuery(androidx.lifecycle.MutableLiveData<String> RevenuePayoutViewModelFilterQuery, int fieldId) {
        // A LiveData emission arrives as field id 0 and sets 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes during the pass raise bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String revenuePayoutViewModelFilterQueryGet = null;
        RevenuePayoutViewModel revenuePayoutViewModel = this.revenuePayoutViewModel;
        LiveData<String> revenuePayoutViewModelFilterQuery = null;

        // Any of the three bits re-reads filterQuery. For example, replacing the view model after
        // the first pass leaves flags at 0x2: the text is refreshed, but the watcher block below
        // is skipped because 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (revenuePayoutViewModel != null) {
                    // read revenuePayoutViewModel.filterQuery
                    revenuePayoutViewModelFilterQuery = revenuePayoutViewModel.getFilterQuery();
                }
                // Moves the local field 0 observer to the current LiveData before its value is
                // read; passing null removes the observer.
                updateLiveDataRegistration(0, revenuePayoutViewModelFilterQuery);

                // With no view model or no LiveData, the value stays null and the input's text is
                // set to null.
                if (revenuePayoutViewModelFilterQuery != null) {
                    // read the current value of revenuePayoutViewModel.filterQuery
                    revenuePayoutViewModelFilterQueryGet = revenuePayoutViewModelFilterQuery.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips the write when the text is unchanged. The echo of a value the user
            // just typed therefore does not rewrite the field or move the cursor.
            TextViewBindingAdapter.setText(this.searchInput, revenuePayoutViewModelFilterQueryGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind (0x4), so the watcher is installed once instead of on
            // every text update. The three nulls leave out the before, on and after listeners,
            // keeping only the change callback.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, revenueCallback);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first pass this bit passes both checks, since 0x4 is inside 0x7, so the
                // text is set and the watcher installed.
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

    // writes the search input text back into the view model's filter query
    public InverseBindingListener revenueCallback = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Reads the text the user has just edited from the search input.
            String value = TextViewBindingAdapter.getTextString(searchInput);
            // With no view model or no filterQuery, the typed text is not stored anywhere.
            if((null != revenuePayoutViewModel)){ 
                if((null != revenuePayoutViewModel.getFilterQuery())){ 
                    // Setting the value makes the LiveData emit. That sets 0x1, and the next pass
                    // writes the same text back, which the adapter then skips as unchanged.
                    revenuePayoutViewModel.getFilterQuery().setValue(value);
                }
            }
        }
    };


}
