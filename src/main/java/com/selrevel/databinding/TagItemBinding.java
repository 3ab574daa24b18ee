/*
 * Abstract binding for the tag_item layout that exposes its ConstraintLayout, round image and two
 * text views as final fields, set once in the constructor. Every static bind and inflate entry
 * point ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.tag_item, and casts
 * the result to this type. The public overloads without a binding component pass null, while the
 * deprecated ones forward a caller's component unchanged.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

public abstract class TagItemBinding extends ViewDataBinding {

	public final CircularImageView imageTag;
	public final ConstraintLayout constraint;
	public final TextView tagName;
	public final TextView tagCount;

	/**
	 * The subclass supplies views that are already cast. The parameter order (constraint,
	 * imageTag, tagCount, tagName) differs from the field order, so callers must match this
	 * signature position by position.
	 */
	public TagItemBinding(Object bindingComponent, View root,
			int localFieldCount, ConstraintLayout constraint,
			CircularImageView imageTag, TextView tagCount, TextView tagName) {
		super(bindingComponent, root, localFieldCount);

		this.constraint = constraint;
		this.imageTag = imageTag;
		this.tagCount = tagCount;
		this.tagName = tagName;
	}

	/**
	 * Binds a view that has already been inflated; if the returned binding is not a
	 * TagItemBinding, the cast throws ClassCastException.
	 */
	public static TagItemBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static TagItemBinding bind(@NonNull View view,
			Object bindingComponent) {
		return (TagItemBinding) ViewDataBinding.bind(
				bindingComponent, view, R.layout.tag_item);
	}

	public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	@Deprecated
	public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
			Object bindingComponent) {
		// A null parent and false mean the new view is returned detached.
		return inflate(inflater, null, false, bindingComponent);
	}

	/**
	 * The parent and the attach flag are passed through unchanged; only the binding component is
	 * fixed to null.
	 */
	public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, null);
	}

	@Deprecated
	public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return (TagItemBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.tag_item, parent, attachToParent,
				bindingComponent);
	}

}
