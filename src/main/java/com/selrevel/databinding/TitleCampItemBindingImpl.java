/*
 * Concrete title_camp_item binding that maps the root and the title view into a two-slot array,
 * then passes slot 0 as the container and slot 1 as the title. It has no variables or observed
 * fields, so the dirty flag only marks that a rebind is pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TitleCampItemBindingImpl extends TitleCampItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is read as the TextView title in the private constructor.
		sViewsWithIds.put(R.id.title, 1);
	}

	private long mDirtyFlags;

	public TitleCampItemBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 2 is the root slot plus the title slot.
		this(
				bindingComponent, root,
				mapBindings(
						bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private TitleCampItemBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(
				bindingComponent, root, 0,
				(ConstraintLayout) bindings[0],
				(TextView) bindings[1]);
		// -1 marks everything pending until invalidateAll sets the value to 1.
		this.mDirtyFlags = -1L;
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Nothing is stored, and every id is reported as handled.
		return true;
	}

}
