/*
 * Binds the profile empty-states layout by plain view lookup. inflate builds the tree from
 * R.layout.profile_empties_states and hands its root to bind, which looks up 22 required children
 * by id and keeps them in public final fields. The lookups run in a fixed order inside a labelled
 * block. If any comes back null, the block is left and that lookup's id becomes a resource name in
 * a NullPointerException. A successful bind returns a new object every time. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ProfileEmptiesStatesBinding implements ViewBinding {

    /**
     * Root of the inflated tree, exposed only through getRoot; it is the view given to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Five state containers numbered 1 to 5. Each number has a container, logo, title and
     * description below, while only states 2 and 5 have a button text view.
     */
    public final ConstraintLayout clEmptyState1;

    public final ConstraintLayout clEmptyState2;

    public final ConstraintLayout clEmptyState3;

    public final ConstraintLayout clEmptyState4;

    public final ConstraintLayout clEmptyState5;

    public final ImageView ivLogoEmptyState1;

    public final ImageView ivLogoEmptyState2;

    public final ImageView ivLogoEmptyState3;

    public final ImageView ivLogoEmptyState4;

    public final ImageView ivLogoEmptyState5;

    public final TextView tvButtonEmptyState2;

    public final TextView tvButtonEmptyState5;

    public final TextView tvDescriptionEmptyState1;

    public final TextView tvDescriptionEmptyState2;

    public final TextView tvDescriptionEmptyState3;

    public final TextView tvDescriptionEmptyState4;

    public final TextView tvDescriptionEmptyState5;

    public final TextView tvTitleEmptyState1;

    public final TextView tvTitleEmptyState2;

    public final TextView tvTitleEmptyState3;

    public final TextView tvTitleEmptyState4;

    public final TextView tvTitleEmptyState5;

    /**
     * Private, so instances come only from bind, where each child argument has already been
     * checked against null; the constructor just stores them.
     */
    private ProfileEmptiesStatesBinding(ConstraintLayout rootView,
            ConstraintLayout clEmptyState1, ConstraintLayout clEmptyState2,
            ConstraintLayout clEmptyState3, ConstraintLayout clEmptyState4,
            ConstraintLayout clEmptyState5, ImageView ivLogoEmptyState1,
            ImageView ivLogoEmptyState2, ImageView ivLogoEmptyState3,
            ImageView ivLogoEmptyState4, ImageView ivLogoEmptyState5,
            TextView tvButtonEmptyState2, TextView tvButtonEmptyState5,
            TextView tvDescriptionEmptyState1, TextView tvDescriptionEmptyState2,
            TextView tvDescriptionEmptyState3, TextView tvDescriptionEmptyState4,
            TextView tvDescriptionEmptyState5, TextView tvTitleEmptyState1,
            TextView tvTitleEmptyState2, TextView tvTitleEmptyState3,
            TextView tvTitleEmptyState4, TextView tvTitleEmptyState5) {
        this.rootView = rootView;
        this.clEmptyState1 = clEmptyState1;
        this.clEmptyState2 = clEmptyState2;
        this.clEmptyState3 = clEmptyState3;
        this.clEmptyState4 = clEmptyState4;
        this.clEmptyState5 = clEmptyState5;
        this.ivLogoEmptyState1 = ivLogoEmptyState1;
        this.ivLogoEmptyState2 = ivLogoEmptyState2;
        this.ivLogoEmptyState3 = ivLogoEmptyState3;
        this.ivLogoEmptyState4 = ivLogoEmptyState4;
        this.ivLogoEmptyState5 = ivLogoEmptyState5;
        this.tvButtonEmptyState2 = tvButtonEmptyState2;
        this.tvButtonEmptyState5 = tvButtonEmptyState5;
        this.tvDescriptionEmptyState1 = tvDescriptionEmptyState1;
        this.tvDescriptionEmptyState2 = tvDescriptionEmptyState2;
        this.tvDescriptionEmptyState3 = tvDescriptionEmptyState3;
        this.tvDescriptionEmptyState4 = tvDescriptionEmptyState4;
        this.tvDescriptionEmptyState5 = tvDescriptionEmptyState5;
        this.tvTitleEmptyState1 = tvTitleEmptyState1;
        this.tvTitleEmptyState2 = tvTitleEmptyState2;
        this.tvTitleEmptyState3 = tvTitleEmptyState3;
        this.tvTitleEmptyState4 = tvTitleEmptyState4;
        this.tvTitleEmptyState5 = tvTitleEmptyState5;
    }

    /**
     * Overrides ViewBinding's getRoot with a ConstraintLayout return type, returning the same
     * root passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ProfileEmptiesStatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater.inflate and adds the root itself when attachToParent
     * is true. That way inflate returns the layout root rather than parent, which bind needs.
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static ProfileEmptiesStatesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_empties_states, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing child can throw even though the root is
        // already attached to parent.
        return bind(root);
    }

    /**
     * Never returns a partial binding: an absent child ends in NullPointerException, and a root
     * that is not a ConstraintLayout ends in ClassCastException at the return.
     */
    public static ProfileEmptiesStatesBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one aborts with its id.
        int id;
        // Breaking out of this labelled block skips the return, so the code after it runs only
        // after a failed lookup. Example: if the first three containers are found and
        // cl_empty_state_4 is not, id equals cl_empty_state_4 when the break runs.
        missingId: {
            // id is assigned before each find call, so it already names the view being sought when
            // a null result triggers the break.
            id = R.id.cl_empty_state_1;
            ConstraintLayout clEmptyState1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState1 == null)
                break missingId;
            id = R.id.cl_empty_state_2;
            ConstraintLayout clEmptyState2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState2 == null)
                break missingId;
            id = R.id.cl_empty_state_3;
            ConstraintLayout clEmptyState3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState3 == null)
                break missingId;
            id = R.id.cl_empty_state_4;
            ConstraintLayout clEmptyState4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState4 == null)
                break missingId;
            id = R.id.cl_empty_state_5;
            ConstraintLayout clEmptyState5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState5 == null)
                break missingId;
            // The order of these lookups decides which id is reported when several views are
            // missing: containers are checked before logos, buttons, descriptions and titles.
            id = R.id.iv_logo_empty_state1;
            ImageView ivLogoEmptyState1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmptyState1 == null)
                break missingId;
            id = R.id.iv_logo_empty_state_2;
            ImageView ivLogoEmptyState2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmptyState2 == null)
                break missingId;
            id = R.id.iv_logo_empty_state3;
            ImageView ivLogoEmptyState3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmptyState3 == null)
                break missingId;
            id = R.id.iv_logo_empty_state_4;
            ImageView ivLogoEmptyState4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmptyState4 == null)
                break missingId;
            id = R.id.iv_logo_empty_state_5;
            ImageView ivLogoEmptyState5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmptyState5 == null)
                break missingId;
            id = R.id.tv_button_empty_state_2;
            TextView tvButtonEmptyState2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvButtonEmptyState2 == null)
                break missingId;
            id = R.id.tv_button_empty_state_5;
            TextView tvButtonEmptyState5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvButtonEmptyState5 == null)
                break missingId;
            id = R.id.tv_description_empty_state_1;
            TextView tvDescriptionEmptyState1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionEmptyState1 == null)
                break missingId;
            id = R.id.tv_description_empty_state_2;
            TextView tvDescriptionEmptyState2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionEmptyState2 == null)
                break missingId;
            id = R.id.tv_description_empty_state_3;
            TextView tvDescriptionEmptyState3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionEmptyState3 == null)
                break missingId;
            id = R.id.tv_description_empty_state_4;
            TextView tvDescriptionEmptyState4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionEmptyState4 == null)
                break missingId;
            id = R.id.tv_description_empty_state_5;
            TextView tvDescriptionEmptyState5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionEmptyState5 == null)
                break missingId;
            id = R.id.tv_title_empty_state_1;
            TextView tvTitleEmptyState1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmptyState1 == null)
                break missingId;
            id = R.id.tv_title_empty_state_2;
            TextView tvTitleEmptyState2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmptyState2 == null)
                break missingId;
            id = R.id.tv_title_empty_state_3;
            TextView tvTitleEmptyState3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmptyState3 == null)
                break missingId;
            id = R.id.tv_title_empty_state_4;
            TextView tvTitleEmptyState4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmptyState4 == null)
                break missingId;
            id = R.id.tv_title_empty_state_5;
            TextView tvTitleEmptyState5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmptyState5 == null)
                break missingId;
            // Reached only when all 22 lookups succeeded. Arguments must follow the constructor's
            // parameter order; many share a type, so a swap would still compile.
            return new ProfileEmptiesStatesBinding((ConstraintLayout) rootView, clEmptyState1, clEmptyState2,
                    clEmptyState3, clEmptyState4, clEmptyState5, ivLogoEmptyState1, ivLogoEmptyState2, ivLogoEmptyState3,
                    ivLogoEmptyState4, ivLogoEmptyState5, tvButtonEmptyState2, tvButtonEmptyState5, tvDescriptionEmptyState1,
                    tvDescriptionEmptyState2, tvDescriptionEmptyState3, tvDescriptionEmptyState4, tvDescriptionEmptyState5,
                    tvTitleEmptyState1, tvTitleEmptyState2, tvTitleEmptyState3, tvTitleEmptyState4, tvTitleEmptyState5);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by a name of the form
        // package:id/cl_empty_state_4.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
