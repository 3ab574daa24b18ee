package app.chat.newmessage;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;
import com.selrevel.chat.newmessage.NewMessageFragment;

import kotlin.text.StringsKt__IndentKt;

import r.u.g0;

import app.ui.binding2.ChatScreenBaseBinding;
import app.anim.ViewAnimations;
import app.helpers.common.AppHelpers;

/**
 * Toggles the empty-state view and, when it is shown, sets a warning naming the search query.
 */
public final class NewMessageEmptyStateObserver implements g0 {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewMessageFragment fragment = this.fragment;
        Boolean isEmpty = (Boolean) obj;
        int defaultFlag = NewMessageFragment.defaultFlag;
        a0.l.b.f.i(fragment, "this$0");
        a0.l.b.f.h(isEmpty, "it");
        if (isEmpty.booleanValue()) {
            ChatScreenBaseBinding binding = fragment.binding;
            if (binding != null) {
                ConstraintLayout emptyStateLayout = binding.emptyStateLayout;
                a0.l.b.f.h(emptyStateLayout, "binding.emptyStateMessage");
                ViewAnimations.show(emptyStateLayout);
                // The query is wrapped in double quotes; for example, abc becomes "abc", five
                // characters.
                String search = AppHelpers.appendStringAndChar(new StringBuilder().append('\"'), fragment.getViewModel().searchQuery, '\"');
                // The quoted query follows the resource text after one space.
                String text = fragment.getResources().getString(R.string.group_chat_no_suggestions) + " " + search;
                SpannableString spannable = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(fragment.getResources().getColor(R.color.username_search));
                // Highlight the quoted search text
                int start = StringsKt__IndentKt.s(text, search, 0, false, 6);
                int start2 = StringsKt__IndentKt.s(text, search, 0, false, 6);
                // The span covers the quoted query including its quotes. 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // coloured.
                spannable.setSpan(colorSpan, start, search.length() + start2, 33);
                ChatScreenBaseBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.warningMessage.setText(spannable);
                    return;
                } else {
                    a0.l.b.f.p("binding");
                    throw null;
                }
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        } else {
            // Hiding touches only the layout; the warning text stays as last set.
            ChatScreenBaseBinding binding3 = fragment.binding;
            if (binding3 != null) {
                ConstraintLayout emptyStateLayout2 = binding3.emptyStateLayout;
                a0.l.b.f.h(emptyStateLayout2, "binding.emptyStateMessage");
                ViewAnimations.hide(emptyStateLayout2);
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        }
    }

    public NewMessageEmptyStateObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
