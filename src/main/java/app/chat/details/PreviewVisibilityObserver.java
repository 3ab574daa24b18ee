/*
 * Switches the details screen to a limited layout when the observed flag is false. In that case it
 * relabels actionText with a group-request string, hides headerText, secondaryList, divider,
 * emptyText and iconImage, and shows listContainer. A true value changes no view, so this observer
 * never restores the views it hid. Each step re-reads the fragment's binding and throws if it is
 * null.
 */
package app.chat.details;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.chat.details.DetailsFragment;


import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

public final class PreviewVisibilityObserver implements Observer<Boolean> {
    public final DetailsFragment fragment;

    public PreviewVisibilityObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    /**
     * The value is unboxed without a null check, so a null update throws NullPointerException at
     * booleanValue.
     */
    @Override
    public final void onChanged(Boolean o) {
        DetailsFragment detailsFragment = this.fragment;
        Boolean isGroupAdmin = (Boolean) o;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        if (!isGroupAdmin.booleanValue()) {
            FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
            if (fragmentListBaseBinding != null) {
                // The string is fetched from resources on each false update and replaces whatever
                // actionText held.
                fragmentListBaseBinding.actionText.setText(detailsFragment.getResources().getString(R.string.group_chat_group_request));
                FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
                if (fragmentListBaseBinding2 != null) {
                    TextView textView = fragmentListBaseBinding2.headerText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.pending");
                    ViewAnimations.hide(textView);
                    FragmentListBaseBinding fragmentListBaseBinding3 = detailsFragment.binding;
                    if (fragmentListBaseBinding3 != null) {
                        // The views change one at a time, and each step re-reads binding. If
                        // binding turned null partway, the views already hidden would stay hidden
                        // when the exception is thrown.
                        RecyclerView recyclerView = fragmentListBaseBinding3.secondaryList;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerPending");
                        ViewAnimations.hide(recyclerView);
                        FragmentListBaseBinding fragmentListBaseBinding4 = detailsFragment.binding;
                        if (fragmentListBaseBinding4 != null) {
                            View view = fragmentListBaseBinding4.divider;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.separator");
                            ViewAnimations.hide(view);
                            FragmentListBaseBinding fragmentListBaseBinding5 = detailsFragment.binding;
                            if (fragmentListBaseBinding5 != null) {
                                TextView textView2 = fragmentListBaseBinding5.emptyText;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.leaveChat");
                                ViewAnimations.hide(textView2);
                                FragmentListBaseBinding fragmentListBaseBinding6 = detailsFragment.binding;
                                if (fragmentListBaseBinding6 != null) {
                                    // AddPeopleVisibilityObserver shows iconImage only for a
                                    // positive count with an admin flag of TRUE. Hiding it here
                                    // clears it at once in this case.
                                    ImageView imageView = fragmentListBaseBinding6.iconImage;
                                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.addPeople");
                                    ViewAnimations.hide(imageView);
                                    FragmentListBaseBinding fragmentListBaseBinding7 = detailsFragment.binding;
                                    if (fragmentListBaseBinding7 != null) {
                                        // listContainer is the only view this branch shows, and
                                        // nothing in this observer hides it again.
                                        ConstraintLayout constraintLayout = fragmentListBaseBinding7.listContainer;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.previewOptions");
                                        ViewAnimations.show(constraintLayout);
                                        return;
                                    }
                                    // Each null-binding branch throws through
                                    // throwUninitializedPropertyAccessException, and the throw
                                    // null after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
