/*
 * Concrete tag_item binding that maps the root and three id-tagged views into a four-slot array,
 * then hands them, cast, to the TagItemBinding constructor. Slot 0 is the root and slots 1 to 3
 * follow sViewsWithIds. With no variables, the dirty flag only signals a pending rebind.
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
import com.instabug.library.ui.custom.CircularImageView;

public class TagItemBindingImpl extends TagItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_tag, 1);
		sViewsWithIds.put(R.id.tag_name, 2);
		// These slot numbers must match the indexes read in the private constructor: 1 is
		// image_tag, 2 is tag_name and 3 is tag_count.
		sViewsWithIds.put(R.id.tag_count, 3);
	}

	private long mDirtyFlags;

	public TagItemBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 4 is the root plus three id-mapped views.
		this(
				bindingComponent, root,
				mapBindings(
						bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private TagItemBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 3 (tag_count) is passed before slot 2 (tag_name) because the superclass takes
		// tagCount ahead of tagName; swapping them would put the count view in the name field.
		super(
				bindingComponent, root, 0,
				(ConstraintLayout) bindings[0],
				(CircularImageView) bindings[1],
				(TextView) bindings[3],
				(TextView) bindings[2]);
		// All bits are set so a rebind is pending immediately; invalidateAll narrows the value to
		// 1.
		this.mDirtyFlags = -1L;
		this.constraint.setTag(null);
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
		// Stores nothing; every id is reported as handled.
		return true;
	}

}
