/*
 * Shows one level of the invocation prompt's options. newInstance packs a title and a list of rows
 * into the fragment's arguments, and initViews later reads them back and fills the adapter. The
 * host activity is captured in onAttach and learns of choices through the a interface. A row click
 * stores its position and item first and only then hands the row's view to
 * PromptContainerClickListener, so both values are already current when that listener runs. Both
 * dismiss paths end in finish2.
 */
package com.instabug.library.invocation.invocationdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.selrevel.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

import java.util.ArrayList;

import app.invocation.prompt.DialogDismissClickListener;
import app.invocation.prompt.ListAccessibilityDelegate;
import app.invocation.prompt.PromptContainerClickListener;
import app.invocation.prompt.PromptOptionsAdapter;
import app.invocation.prompt.PromptView;

/**
 * The invocation prompt: one level of options in a list over a dimmed background. A tapped row
 * becomes the current item (f) and goes to the host (g); a tap on the background dismisses.
 */
public class l extends InstabugBaseFragment implements PromptView, AdapterView.OnItemClickListener {

    /** The host of the prompt: hears the chosen item, then opens it. */
    public interface a {
        /**
         * The activity's implementation records the option at getSelectedPosition as the latest
         * choice, dropping any choice made at a deeper level.
         */
        void v0(InstabugDialogItem item);

        /**
         * The activity's implementation returns early unless a choice was recorded at the current
         * level. If there was one, it opens that option's sub-options as a new level or starts the
         * report.
         */
        void S0(InstabugDialogItem item, View mainPromptContainer, View pbiContainer);
    }

    static final String ARG_TITLE = "dialog_title";
    static final String ARG_ITEMS = "dialog_items";

    public InstabugDialogItem f;
    public a g;
    public final PromptOptionsAdapter adapter = new PromptOptionsAdapter();
    /**
     * Stays -1 until a row is tapped. The host treats any position outside its option list as no
     * choice.
     */
    public int selectedPosition = -1;

    public static l newInstance(String title, ArrayList<InstabugDialogItem> items) {
        l fragment = new l();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // g is set only when the attaching context implements a; otherwise it stays null.
        if (context instanceof a) {
            g = (a) context;
        }
    }

    @Override
    public int getLayout() {
        // Delegates so that both base-class layout hooks resolve to the same layout resource.
        return getLayoutResId();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_dialog_prompt;
    }

    @Override
    public int getTitleResId() {
        return R.string.instabug_str_prompt_title;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        view.setOnClickListener(new DialogDismissClickListener(this));
        ListView listView = view.findViewById(R.id.instabug_prompt_options_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ViewCompat.setAccessibilityDelegate(listView, new ListAccessibilityDelegate(this));
        Bundle args = getArguments();
        // Missing arguments or missing items become an empty list, so the adapter never receives
        // null from this path.
        ArrayList<InstabugDialogItem> items = args == null ? null : (ArrayList<InstabugDialogItem>) args.getSerializable(ARG_ITEMS);
        // The paywall flag is passed as false, and showOptions ignores it anyway.
        showOptions(args == null ? null : args.getString(ARG_TITLE), false, items == null ? new ArrayList<>() : items);
    }

    @Override
    public void showOptions(String title, boolean isPaywallOptionAllowed, ArrayList<InstabugDialogItem> dialogItems) {
        TextView titleView = findViewById(R.id.instabug_prompt_title);
        if (titleView != null) {
            // A null or empty title falls back to the default prompt title, fetched through the
            // SDK-localized lookup in j.
            titleView.setText(TextUtils.isEmpty(title) ? j(getTitleResId()) : title);
        }
        adapter.items = dialogItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both fields are set before the click is forwarded.
        selectedPosition = position;
        f = (InstabugDialogItem) adapter.getItem(position);
        new PromptContainerClickListener(this).onClick(view);
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getOptionsCount() {
        return adapter.getCount();
    }

    /** Closes the prompt. */
    public void I3() {
        // I3 and onDismiss both close the prompt through finish2.
        onDismiss();
    }

    @Override
    public void onDismiss() {
        finish2();
    }

    /** A string of the prompt in the SDK's locale. */
    public String j(int resId) {
        return getLocalizedString(resId);
    }

    /** A view of the prompt's layout. */
    public View X4(int id) {
        return findViewById(id);
    }
}
