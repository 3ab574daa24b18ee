/*
 * Updates the new-message screen's empty state each time the view model reports whether the
 * suggestions are empty. When they are empty, it shows the empty-state layout and fills the
 * warning text with a no-suggestions string followed by the current search query in double quotes,
 * coloring the quoted part. Otherwise it hides the layout. Each branch reads the fragment's
 * binding and throws an UninitializedPropertyAccessException if it is not set.
 */
package app.chat.newmessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;
import com.selrevel.chat.newmessage.NewMessageFragment;



import app.ui.binding2.ChatScreenBaseBinding;
import app.anim.ViewAnimations;

public final class NewMessageEmptyStateObserver implements Observer<Boolean> {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Boolean isEmpty) {
        NewMessageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
        if (isEmpty.booleanValue()) {
            ChatScreenBaseBinding binding = fragment.binding;
            if (binding != null) {
                ConstraintLayout emptyStateLayout = binding.emptyStateLayout;
                Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.emptyStateMessage");
                ViewAnimations.show(emptyStateLayout);
                // The query is wrapped in literal double quotes, and the quotes fall inside the
                // colored span.
                String search = new StringBuilder().append('\"').append(fragment.getViewModel().getSearchQuery()).append('\"').toString();
                String text = fragment.getResources().getString(R.string.group_chat_no_suggestions) + " " + search;
                SpannableString spannable = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(fragment.getResources().getColor(R.color.username_search));
                // Highlight the quoted search text
                int start = text.indexOf(search);
                int start2 = text.indexOf(search);
                // start and start2 are equal, so the span runs from the opening quote to just past
                // the closing one.
                spannable.setSpan(colorSpan, start, search.length() + start2, 33);
                ChatScreenBaseBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.warningMessage.setText(spannable);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A false value only hides the layout and leaves the previous warning text in place.
            ChatScreenBaseBinding binding3 = fragment.binding;
            if (binding3 != null) {
                ConstraintLayout emptyStateLayout2 = binding3.emptyStateLayout;
                Intrinsics.checkNotNullExpressionValue(emptyStateLayout2, "binding.emptyStateMessage");
                ViewAnimations.hide(emptyStateLayout2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public NewMessageEmptyStateObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
