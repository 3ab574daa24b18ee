/*
 * Binds a layout whose root RelativeLayout holds a single ImageView found by id, and passes that
 * view to the TabIconCustomBinding superclass. The root is walked once into a two-slot array: slot
 * 0 is the root and slot 1 is the view mapped from ivIconCustom. There are no variables or
 * observed fields, so the dirty flag only records whether a rebind is pending, and executeBindings
 * simply clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TabIconCustomBindingImpl extends TabIconCustomBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The value is the slot in the bindings array; the private constructor reads slot 1 as the
		// ImageView.
		sViewsWithIds.put(R.id.ivIconCustom, 1);
	}

	// views
	private final RelativeLayout mboundView0;

	private long mDirtyFlags;

	public TabIconCustomBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 2 is the root slot plus the one id-mapped view; a smaller count would leave
		// index 1 out of range in the private constructor.
		this(
				bindingComponent, root,
				mapBindings(
						bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private TabIconCustomBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(
				bindingComponent, root, 0,
				(ImageView) bindings[1]);
		// -1 sets every bit, so hasPendingBindings reports true from the start; invalidateAll
		// below then sets the value to 1.
		this.mDirtyFlags = -1L;
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Clears the plain tag on the root view once its children have been mapped.
		this.mboundView0.setTag(null);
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

	/**
	 * Stores nothing and reports every id as handled.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

}
