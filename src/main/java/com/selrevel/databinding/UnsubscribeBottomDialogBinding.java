/*
 * Holds the views of the unsubscribe bottom dialog layout, looked up by id beneath a FrameLayout
 * root, with no rebind cycle. inflate builds the view tree detached, adds it to the parent if
 * asked, and then bind looks up the seven required views one after another. If any lookup returns
 * null, the labelled block is left early and the resource name of the id being sought goes into a
 * NullPointerException. A layout that drops or renames one of these views therefore fails at bind
 * time, not later when the field is used.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class UnsubscribeBottomDialogBinding implements ViewBinding {

	@NonNull
	public final TextView cancel;

	@NonNull
	public final TextView elipsible;

	@NonNull
	public final ImageView selrevelIcon;

	@NonNull
	public final TextView proceed;

	@NonNull
	public final TextView unsubscribeTerms;

	@NonNull
	public final TextView unsubscribeTitle;

	@NonNull
	public final CircularImageView userAvatar;

	/**
	 * The root is private and is reached only through getRoot.
	 */
	@NonNull
	private final FrameLayout rootView;

	private UnsubscribeBottomDialogBinding(@NonNull FrameLayout rootView,
			@NonNull TextView cancel, @NonNull TextView elipsible,
			@NonNull ImageView selrevelIcon, @NonNull TextView proceed,
			@NonNull TextView unsubscribeTerms,
			@NonNull TextView unsubscribeTitle,
			@NonNull CircularImageView userAvatar) {
		this.rootView = rootView;
		this.cancel = cancel;
		this.elipsible = elipsible;
		this.selrevelIcon = selrevelIcon;
		this.proceed = proceed;
		this.unsubscribeTerms = unsubscribeTerms;
		this.unsubscribeTitle = unsubscribeTitle;
		this.userAvatar = userAvatar;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UnsubscribeBottomDialogBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UnsubscribeBottomDialogBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach set to false and adds the view itself afterwards. When
		// attachToParent is true, parent must be non-null, or addView throws NullPointerException.
		View root = inflater.inflate(
				R.layout.unsubscribe_bottom_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs whether or not the view was attached, so a missing child view throws in both
		// cases.
		return bind(root);
	}

	@NonNull
	public static UnsubscribeBottomDialogBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be named
		int id;
		// Each step stores its id before the lookup, so after a break, id names the view that was
		// missing. For example, if cancel and elipsible are found but selrevel_icon is not, the
		// exception names selrevel_icon.
		missingId: {
			id = R.id.cancel;
			TextView cancel = ((TextView) ViewBindings.findChildViewById(rootView, R.id.cancel));
			if (cancel == null) {
				break missingId;
			}
			id = R.id.elipsible;
			TextView elipsible = ((TextView) ViewBindings.findChildViewById(rootView, R.id.elipsible));
			if (elipsible == null) {
				break missingId;
			}
			id = R.id.selrevel_icon;
			ImageView selrevelIcon = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.selrevel_icon));
			if (selrevelIcon == null) {
				break missingId;
			}
			id = R.id.proceed;
			TextView proceed = ((TextView) ViewBindings.findChildViewById(rootView, R.id.proceed));
			if (proceed == null) {
				break missingId;
			}
			id = R.id.unsubscribe_terms;
			TextView unsubscribeTerms = ((TextView) ViewBindings.findChildViewById(rootView, R.id.unsubscribe_terms));
			if (unsubscribeTerms == null) {
				break missingId;
			}
			id = R.id.unsubscribe_title;
			TextView unsubscribeTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.unsubscribe_title));
			if (unsubscribeTitle == null) {
				break missingId;
			}
			id = R.id.user_avatar;
			CircularImageView userAvatar = ((CircularImageView) ViewBindings.findChildViewById(rootView, R.id.user_avatar));
			if (userAvatar == null) {
				break missingId;
			}

			// Reached only when all seven lookups succeed. The cast requires rootView to be a
			// FrameLayout and throws ClassCastException otherwise.
			return new UnsubscribeBottomDialogBinding((FrameLayout) rootView, cancel, elipsible, selrevelIcon, proceed, unsubscribeTerms, unsubscribeTitle, userAvatar);
		}
		// Turns the numeric id into its resource name for the message; Resources throws
		// NotFoundException if the id is unknown.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(
				missingId));
	}

}
