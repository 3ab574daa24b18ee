/*
 * Looks up a prompt option row's container, icon, title and description once, so the adapter can
 * keep the holder as the row's tag; any of them is null if the layout lacks its id.
 */
package app.invocation.prompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.R;

/**
 * holds the item views, and prevents multiple calls to findViewById
 */
public class OptionViewHolder {

    public View optionContainer;
    public ImageView optionIcon;
    public TextView optionTitle;
    public TextView optionDescription;

    public OptionViewHolder(View view) {
        optionContainer = view.findViewById(R.id.instabug_prompt_option_container);
        optionIcon = view.findViewById(R.id.instabug_prompt_option_icon);
        optionTitle = view.findViewById(R.id.instabug_prompt_option_title);
        optionDescription = view.findViewById(R.id.instabug_prompt_option_description);
    }
}
