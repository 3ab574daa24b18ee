/*
 * Screen contract for the prompt: reports title and layout resources, selection and option count,
 * and receives the options to show.
 */
package app.invocation.prompt;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import app.ui.presenter.Screen;

public interface PromptView extends Screen {

    int getTitleResId();

    int getLayoutResId();

    int getSelectedPosition();

    int getOptionsCount();

    void onDismiss();

    void showOptions(String appName, boolean isPaywallOptionAllowed, ArrayList<InstabugDialogItem> dialogItems);
}
