/*
 * Concrete binding for the content tab item that maps the root and three ImageViews into a
 * four-slot array and passes them to UserAllContentTabItemBinding. Slot 0 is the root, and slots 1
 * to 3 come from sViewsWithIds. With no variables, the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserAllContentTabItemBindingImpl
extends UserAllContentTabItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivBackground, 1);
		sViewsWithIds.put(R.id.ivTypeContent, 2);
		// Slot numbers: 1 is ivBackground, 2 is ivTypeContent, 3 is ivExclusiveIcon. The private
		// constructor must read the same indexes.
		sViewsWithIds.put(R.id.ivExclusiveIcon, 3);
	}

	private long mDirtyFlags;

	public UserAllContentTabItemBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 4 is the root plus three id-mapped views.
		this(
				bindingComponent, root,
				mapBindings(
						bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private UserAllContentTabItemBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Slot 3 goes before slot 2 because the superclass takes ivExclusiveIcon ahead of
		// ivTypeContent; all are ImageViews, so swapping them would compile but bind the wrong
		// views.
		super(
				bindingComponent, root, 0,
				(ConstraintLayout) bindings[0],
				(ImageView) bindings[1],
				(ImageView) bindings[3],
				(ImageView) bindings[2]);
		// All bits are set so a rebind is pending; invalidateAll then sets the value to 1.
		this.mDirtyFlags = -1L;
		this.clContainer.setTag(null);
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
		return true;
	}

}
