/*
 * Base for the feature-request screens: onCreateView wraps each subclass layout in a shared
 * toolbar shell, then asks the subclass for its title, back button and extra buttons, and calls
 * initViews last with the full tree. Subclasses fill toolbarButtons inside addToolbarButtons; the
 * base turns each into a view tagged with its label resource so findButtonByText can find it
 * later.
 */
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrevel.R;

import java.util.ArrayList;

import sdk.internal.featuresrequest.ui.custom.ToolbarButton;

/**
 * A feature-request screen under its own toolbar: the back button, the screen's title and its
 * buttons, above the screen's layout.
 */
public abstract class CustomToolbarFragment extends Fragment implements View.OnClickListener {

    public final ArrayList<ToolbarButton> toolbarButtons = new ArrayList<>();
    public LinearLayout buttonsContainer;

    public abstract int getLayoutId();

    public abstract String getScreenTitle();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract ToolbarButton createBackButton();

    public abstract void addToolbarButtons();

    public String getLocalizedString(int resId) {
        return getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ib_fr_toolbar_fragment, container, false);
        ViewGroup content = root.findViewById(R.id.ib_fr_toolbar_content);
        // attachToRoot is true, so the subclass layout lands inside the content frame and the
        // shell stays the returned root.
        inflater.inflate(getLayoutId(), content, true);
        ((TextView) root.findViewById(R.id.ib_fr_toolbar_title)).setText(getScreenTitle());

        ToolbarButton back = createBackButton();
        ImageButton backView = root.findViewById(R.id.ib_fr_toolbar_back);
        // An icon of -1 means none, leaving the shell's default back image in place.
        if (back.icon != -1) {
            backView.setImageResource(back.icon);
        }
        backView.setContentDescription(getString(back.text));
        backView.setOnClickListener(back.listener);

        buttonsContainer = root.findViewById(R.id.ib_fr_toolbar_buttons);
        // Cleared before each fill so a recreated view does not add every button twice.
        toolbarButtons.clear();
        addToolbarButtons();
        for (ToolbarButton button : toolbarButtons) {
            View view;
            if (button.type == ButtonType.ICON) {
                ImageButton icon = new ImageButton(getContext());
                icon.setImageResource(button.icon);
                icon.setContentDescription(getString(button.text));
                view = icon;
            } else {
                TextView label = new TextView(getContext());
                label.setText(button.text);
                view = label;
            }
            // Tagged with the boxed Integer label resource; findViewWithTag matches by equals, so
            // the same id value finds it.
            view.setTag(button.text);
            view.setOnClickListener(button.listener);
            buttonsContainer.addView(view);
        }
        // Runs after the toolbar is built, so subclasses can look up toolbar buttons here.
        initViews(root, savedInstanceState);
        return root;
    }

    /** The toolbar button labelled with this string, or null. */
    public View findButtonByText(int text) {
        return buttonsContainer == null ? null : buttonsContainer.findViewWithTag(text);
    }
}
