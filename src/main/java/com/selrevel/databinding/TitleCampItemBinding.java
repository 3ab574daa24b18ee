/*
 * Abstract binding for the title_camp_item layout that exposes a ConstraintLayout container and
 * one title TextView as final fields. The static bind and inflate overloads all route to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.title_camp_item and cast the
 * result to this type. The overloads without a component pass null, and the deprecated ones
 * forward whatever component the caller gives.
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

public abstract class TitleCampItemBinding extends ViewDataBinding {

	public final ConstraintLayout container;
	public final TextView title;

	/**
	 * The views arrive already cast by the subclass, and localFieldCount is forwarded to the base
	 * class.
	 */
	public TitleCampItemBinding(Object bindingComponent, View root,
			int localFieldCount, ConstraintLayout container, TextView title) {
		super(bindingComponent, root, localFieldCount);

		this.container = container;
		this.title = title;
	}

	public static TitleCampItemBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static TitleCampItemBinding bind(@NonNull View view,
			Object bindingComponent) {
		// The cast throws ClassCastException if the base returns a binding of another type, for
		// example for a view from a different layout.
		return (TitleCampItemBinding) ViewDataBinding.bind(
				bindingComponent, view, R.layout.title_camp_item);
	}

	public static TitleCampItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	@Deprecated
	public static TitleCampItemBinding inflate(@NonNull LayoutInflater inflater,
			Object bindingComponent) {
		// Inflates detached, with a null parent and false for attaching.
		return inflate(inflater, null, false, bindingComponent);
	}

	/**
	 * The parent and the attach flag go straight through; only the component is fixed to null.
	 */
	public static TitleCampItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, null);
	}

	@Deprecated
	public static TitleCampItemBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return (TitleCampItemBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.title_camp_item, parent, attachToParent,
				bindingComponent);
	}

}
