/*
 * Flips one row of a LoveInteractionItemBinding between two displays on each click. One shows the
 * user's loves amount as a dollar figure with ic_love_green, the other shows the count from
 * getGivedLoves with ic_love. Which one a click produces depends only on the user's isShowLoves
 * flag, and the handler flips that flag after drawing.
 */
package app.interactions.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.databinding.LoveInteractionItemBinding;

public final class LovesToggleClickListener implements View.OnClickListener {
    public final LoveInteractionUser user;
    public final LoveInteractionItemBinding binding;
    /**
     * The holder is used only to reach a Context through its own binding's root view.
     */
    public final LoveInteractionAdapter.LoveViewHolder holder;

    public LovesToggleClickListener(LoveInteractionUser user, LoveInteractionItemBinding binding, LoveInteractionAdapter.LoveViewHolder holder) {
        this.user = user;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        LoveInteractionUser user = this.user;
        LoveInteractionItemBinding binding = this.binding;
        LoveInteractionAdapter.LoveViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Toggles between the loves amount in dollars and the number of loves given
        if (user.isShowLoves()) {
            TextView textView = binding.loveCount;
            StringBuilder builder = new StringBuilder().append('$');
            // Formats with two decimals in the default locale, so 3.5 becomes "3.50" and the text
            // reads "$3.50"; under a locale with a comma separator it reads "$3,50".
            String str = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(user.getLoves_amount())}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
            textView.setText(builder.append(str).toString());
            ImageView imageView = binding.loveIcon;
            // The drawable is resolved through the holder's root view context, not through the
            // clicked view passed in as it.
            Context context = holder.binding.getRoot().getContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_love_green));
            // Clearing the flag makes the next click take the count branch below. The flag lives
            // on the LoveInteractionUser, not on the views.
            user.setShowLoves(false);
            return;
        }
        // getGivedLoves is shown as a plain integer string, for example 12 reads "12", and the
        // flag is then set so the next click shows the amount again.
        binding.loveCount.setText(String.valueOf(user.getGivedLoves()));
        ImageView imageView2 = binding.loveIcon;
        Context context2 = holder.binding.getRoot().getContext();
        imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_love));
        user.setShowLoves(true);
    }
}
