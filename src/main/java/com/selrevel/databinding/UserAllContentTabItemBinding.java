/*
 * Abstract binding for the user_all_content_tab_item layout that exposes a ConstraintLayout
 * container and three ImageViews (background, exclusive marker and content type) as final fields
 * set in the constructor. All static bind and inflate overloads resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.user_all_content_tab_item and cast the result to this
 * type. The non-deprecated overloads fix the binding component to null, and the deprecated ones
 * forward a caller's component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserAllContentTabItemBinding extends ViewDataBinding {

	public final ConstraintLayout clContainer;
	public final ImageView ivBackground;
	public final ImageView ivExclusiveIcon;
	public final ImageView ivTypeContent;

	/**
	 * Parameter order is container, background, exclusive icon, type icon. The subclass must pass
	 * its slots in this order, because all three image views share one type and a swap would not
	 * be caught at compile time.
	 */
	public UserAllContentTabItemBinding(Object bindingComponent, View root,
			int localFieldCount, ConstraintLayout clContainer,
			ImageView ivBackground, ImageView ivExclusiveIcon,
			ImageView ivTypeContent) {
		super(bindingComponent, root, localFieldCount);

		this.clContainer = clContainer;
		this.ivBackground = ivBackground;
		this.ivExclusiveIcon = ivExclusiveIcon;
		this.ivTypeContent = ivTypeContent;
	}

	/**
	 * The cast throws ClassCastException if the binding returned for this view is of another type.
	 */
	public static UserAllContentTabItemBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static UserAllContentTabItemBinding bind(@NonNull View view,
			Object bindingComponent) {
		return (UserAllContentTabItemBinding) ViewDataBinding.bind(
				bindingComponent, view, R.layout.user_all_content_tab_item);
	}

	public static UserAllContentTabItemBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	/**
	 * Inflates without a parent and without attaching.
	 */
	@Deprecated
	public static UserAllContentTabItemBinding inflate(
			@NonNull LayoutInflater inflater, Object bindingComponent) {
		return inflate(inflater, null, false, bindingComponent);
	}

	/**
	 * The parent and the attach flag are forwarded unchanged, and the component is null.
	 */
	public static UserAllContentTabItemBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, null);
	}

	@Deprecated
	public static UserAllContentTabItemBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent, Object bindingComponent) {
		return (UserAllContentTabItemBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.user_all_content_tab_item, parent,
				attachToParent, bindingComponent);
	}

}
