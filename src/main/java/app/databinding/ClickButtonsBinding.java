package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galrebex.typeselection.injection.ItemModel;
import app.ui.listeners.ClickListener;
import com.selrevel.R;

@SuppressWarnings("unchecked")
public class ClickButtonsBinding extends DiscoverTabBinding implements ClickListener.ClickCallback {

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public ClickButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given. The three slots are the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout
    private ClickButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]
        );
        contentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        headerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are what onItemClick switches on, so changing one means changing the
        // other.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial bit. Listeners are attached only when it is set, so a model
            // change (0x1) does not reattach them.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(ItemModel model) {
        // The model is read at click time, so the listeners do not need to be replaced when it
        // changes.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the same id passed to notifyPropertyChanged in setModel.
        if (6 == variableId) {
            setModel((ItemModel) variable);

            return true;
        }
        return false;


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 0x2L) != 0) {
            contentLayout.setOnClickListener(firstClickListener);
            headerLayout.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A click with a null model does nothing, and so does any source id other than 1 or 2.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // localize variables for thread safety
        if (sourceId != 1) {
            if (sourceId == 2) {
                ItemModel model = this.model;
                if (model != null) {
                    model.onCoverCancelled();
                }
            }
        } else {
            ItemModel model = this.model;
            if (model != null) {
                model.onCoverConfirmed();
            }
        }
    }

}
