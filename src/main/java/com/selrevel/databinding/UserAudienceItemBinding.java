/*
 * Abstract binding for the user_audience_item layout that exposes eight views as final fields: the
 * container, the image holder and user image, the reaction card and its text, the name, the badge
 * and the raised-hand icon. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.user_audience_item, and the result is cast to this
 * type. The public overloads pass a null binding component, while the deprecated ones forward one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserAudienceItemBinding extends ViewDataBinding {

	public final ImageView badge;
	public final ConstraintLayout container;
	public final RelativeLayout imageContainer;
	public final ImageView raiseHand;
	public final TextView reaction;
	public final CardView reactionContainer;
	public final ImageView userImage;
	public final TextView userName;

	/**
	 * The parameters are not in slot order. badge comes first and container second, so a subclass
	 * must pick each array slot to match this signature. badge, raiseHand and userImage are all
	 * ImageViews, so a mix-up among them would still compile.
	 */
	public UserAudienceItemBinding(Object bindingComponent, View root,
			int localFieldCount, ImageView badge, ConstraintLayout container,
			RelativeLayout imageContainer, ImageView raiseHand,
			TextView reaction, CardView reactionContainer, ImageView userImage,
			TextView userName) {
		super(bindingComponent, root, localFieldCount);

		this.badge = badge;
		this.container = container;
		this.imageContainer = imageContainer;
		this.raiseHand = raiseHand;
		this.reaction = reaction;
		this.reactionContainer = reactionContainer;
		this.userImage = userImage;
		this.userName = userName;
	}

	/**
	 * The cast throws ClassCastException if the view is bound to a binding of another type.
	 */
	public static UserAudienceItemBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static UserAudienceItemBinding bind(@NonNull View view,
			Object bindingComponent) {
		return (UserAudienceItemBinding) ViewDataBinding.bind(
				bindingComponent, view, R.layout.user_audience_item);
	}

	public static UserAudienceItemBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	/**
	 * Inflates detached, with no parent.
	 */
	@Deprecated
	public static UserAudienceItemBinding inflate(
			@NonNull LayoutInflater inflater, Object bindingComponent) {
		return inflate(inflater, null, false, bindingComponent);
	}

	/**
	 * The parent and the attach flag are forwarded; the component is always null here.
	 */
	public static UserAudienceItemBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, null);
	}

	/**
	 * All inflate paths end here, so this is the one place that names the layout for inflation.
	 */
	@Deprecated
	public static UserAudienceItemBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent, Object bindingComponent) {
		return (UserAudienceItemBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.user_audience_item, parent, attachToParent,
				bindingComponent);
	}

}
