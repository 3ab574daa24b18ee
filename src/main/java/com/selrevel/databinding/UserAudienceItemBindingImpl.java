/*
 * Concrete user_audience_item binding that maps the root and seven id-tagged views into an
 * eight-slot array and passes them, cast, to UserAudienceItemBinding. The slot numbers set in the
 * static block decide which array index each superclass parameter reads. There are no variables,
 * so the dirty flag only marks a pending rebind.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserAudienceItemBindingImpl extends UserAudienceItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_container, 1);
		sViewsWithIds.put(R.id.user_image, 2);
		sViewsWithIds.put(R.id.reaction_container, 3);
		sViewsWithIds.put(R.id.reaction, 4);
		sViewsWithIds.put(R.id.user_name, 5);
		sViewsWithIds.put(R.id.badge, 6);
		// The slots run 1 to 7 in this order; slot 0 is always the root container.
		sViewsWithIds.put(R.id.raise_hand, 7);
	}

	private long mDirtyFlags;

	public UserAudienceItemBindingImpl(DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count of 8 is the root plus seven id-mapped views; it must exceed the highest slot,
		// which is 7.
		this(
				bindingComponent, root,
				mapBindings(
						bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private UserAudienceItemBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Reads the slots in the superclass parameter order: badge is 6, container 0,
		// imageContainer 1, raiseHand 7, reaction 4, reactionContainer 3, userImage 2, userName 5.
		// Changing a slot number in the static block means changing the index here as well.
		super(
				bindingComponent, root, 0,
				(ImageView) bindings[6],
				(ConstraintLayout) bindings[0],
				(RelativeLayout) bindings[1],
				(ImageView) bindings[7],
				(TextView) bindings[4],
				(CardView) bindings[3],
				(ImageView) bindings[2],
				(TextView) bindings[5]);
		// -1 marks everything pending before invalidateAll sets the value to 1.
		this.mDirtyFlags = -1L;
		// Clears the plain tag on the root, which the container field holds.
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
		return true;
	}

}
