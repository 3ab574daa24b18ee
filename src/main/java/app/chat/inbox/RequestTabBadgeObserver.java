/*
 * Shows the pending request count on the inbox's second tab each time the observed Integer
 * changes, and recolours the tab texts.
 */
package app.chat.inbox;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.chat.inbox.ChatInboxFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ui.binding2.ChatInboxBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTabBadgeObserver implements Observer {
    public final ChatInboxFragment fragment;


    public RequestTabBadgeObserver(ChatInboxFragment chatInboxFragment) {
        this.fragment = chatInboxFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        Integer requestCount = (Integer) value;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(requestCount, "it");
        // A count of zero or less changes nothing, so the tab keeps whatever text and colours an
        // earlier positive count gave it.
        if (requestCount.intValue() > 0) {
            ChatInboxBaseBinding binding = chatInboxFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getTabAt returns null when the layout has fewer than two tabs. In that case the
            // update is skipped.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
            if (tab != null) {
                String string = chatInboxFragment.getString(R.string.request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.request)");
                // Bold "<count> <label>" text for the requests tab
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Style 1 is Typeface.BOLD. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                StyleSpan styleSpan = new StyleSpan(1);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(String.valueOf(requestCount));
                spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                StyleSpan styleSpan2 = new StyleSpan(1);
                int length2 = spannableStringBuilder.length();
                // Example: a count of 3 gives the span 0..1 over "3", and a second span from 1 to
                // 2 plus the label length over " " and the label. Together they make the whole tab
                // text bold.
                spannableStringBuilder.append(" " + string);
                spannableStringBuilder.setSpan(styleSpan2, length2, spannableStringBuilder.length(), 17);
                tab.setText(new SpannedString(spannableStringBuilder));
                ChatInboxBaseBinding binding2 = chatInboxFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout tabLayout = binding2.tabLayout;
                int color = chatInboxFragment.getResources().getColor(R.color.color_active_blue);
                int color2 = chatInboxFragment.getResources().getColor(R.color.color_grey_900);
                Objects.requireNonNull(tabLayout);
                // setTabTextColors takes the default colour first and the selected colour
                // second. This gives color_active_blue to unselected tabs and color_grey_900 to
                // the selected one.
                tabLayout.setTabTextColors(color, color2);
            }
        }
    }
}
