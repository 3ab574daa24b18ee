/*
 * Abstract binding for the user_camp_item layout that exposes ten views as final fields: the
 * avatar, badge, follow label, name and user name, and a role area with its icon, arrow and text.
 * The static bind and inflate overloads all resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.user_camp_item and cast the result to this type. The
 * overloads without a component pass null, and the deprecated ones forward the caller's component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserCampItemBinding extends ViewDataBinding {

	public final ImageView avatar;
	public final ImageView badge;
	public final ConstraintLayout container;
	public final TextView follow;
	public final ImageView iconArrow;
	public final ImageView iconRole;
	public final TextView name;
	public final TextView role;
	public final ConstraintLayout roleContainer;
	public final TextView userName;

	/**
	 * The fields are assigned in parameter order. Four ImageViews, four TextViews and two
	 * ConstraintLayouts share types, so a subclass that passes them in the wrong order compiles
	 * but binds the wrong views.
	 */
	public UserCampItemBinding(Object bindingComponent, View root,
			int localFieldCount, ImageView avatar, ImageView badge,
			ConstraintLayout container, TextView follow, ImageView iconArrow,
			ImageView iconRole, TextView name, TextView role,
			ConstraintLayout roleContainer, TextView userName) {
		super(bindingComponent, root, localFieldCount);

		this.avatar = avatar;
		this.badge = badge;
		this.container = container;
		this.follow = follow;
		this.iconArrow = iconArrow;
		this.iconRole = iconRole;
		this.name = name;
		this.role = role;
		this.roleContainer = roleContainer;
		this.userName = userName;
	}

	/**
	 * The cast throws ClassCastException if the view's binding is not a UserCampItemBinding.
	 */
	public static UserCampItemBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static UserCampItemBinding bind(@NonNull View view,
			Object bindingComponent) {
		return (UserCampItemBinding) ViewDataBinding.bind(
				bindingComponent, view, R.layout.user_camp_item);
	}

	public static UserCampItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	/**
	 * Uses a null parent and false, so the view comes back detached.
	 */
	@Deprecated
	public static UserCampItemBinding inflate(@NonNull LayoutInflater inflater,
			Object bindingComponent) {
		return inflate(inflater, null, false, bindingComponent);
	}

	/**
	 * The parent and the attach flag are forwarded unchanged, and the binding component is null.
	 */
	public static UserCampItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, null);
	}

	/**
	 * Every inflate path ends here with R.layout.user_camp_item.
	 */
	@Deprecated
	public static UserCampItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return (UserCampItemBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.user_camp_item, parent, attachToParent,
				bindingComponent);
	}

}
