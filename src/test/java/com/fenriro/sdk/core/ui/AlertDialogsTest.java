/*
 * Drives the SDK's info and editor alert dialogs through a FragmentManager on a Robolectric
 * activity, and checks their texts, button actions, back handling and replacement. Each action
 * passed in is a recorder that appends its name to calls, so a test proves which single action ran
 * by comparing calls to a one-element list. After each show or click the main looper is idled,
 * because fragment transactions and dismissals run on it later. Lookups by the tags
 * InfoAlertDialogFragment and EditorAlertDialogFragment only see committed fragments.
 */
package com.fenriro.sdk.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.player.config.EditorAlertDisplayer;
import app.ui.ext.UiExtKt;
import com.fenriro.sdk.core.domain.DraftAlertType;
import com.fenriro.sdk.core.ui.alert.AlertDialogTitleData;
import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment;
import com.selrevel.R;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's two alert dialogs, shown the way the app shows them: showInfoAlertDialog and EditorAlertDisplayer. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {

    /**
     * Names of the actions run so far, in order. The list is fresh for each test because JUnit
     * makes a new instance per test.
     */
    private final List<String> calls = new ArrayList<>();
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final FragmentManager fragments = activity.getSupportFragmentManager();

    private Function0<Unit> record(String name) {
        return () -> { calls.add(name); return Unit.INSTANCE; };
    }

    /**
     * Shows an editor alert of the given type with the false flag fixed and with positive,
     * negative and back recorders. It then idles so the dialog is attached before the caller looks
     * it up.
     */
    private void showEditorAlert(DraftAlertType type) {
        new EditorAlertDisplayer().show(new WeakReference<>(activity), fragments, type, false,
                record("positive"), record("negative"), record("back"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of a TextView inside a dialog's view; requireView throws if the dialog has no
     * view yet.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void infoAlertShowsItsTextsAndTheButtonRunsTheActionThenCloses() {
        UiExtKt.showInfoAlertDialog(fragments, "No internet connection", "Retry", true, record("allow"), record("back"));
        ShadowLooper.idleMainLooper();

        InfoAlertDialogFragment dialog = (InfoAlertDialogFragment) fragments.findFragmentByTag("InfoAlertDialogFragment");
        assertEquals("No internet connection", text(dialog, R.id.alertDescriptionText));
        assertEquals("Retry", text(dialog, R.id.allowButton));
        // The click is followed by an idle so the dismissal has run before the tag lookup below
        // checks for null.
        dialog.requireView().findViewById(R.id.allowButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("allow"), calls);
        assertNull(fragments.findFragmentByTag("InfoAlertDialogFragment"));
    }

    @Test
    public void infoAlertIsNotCancelableButBackClosesItAndRunsTheBackAction() {
        UiExtKt.showInfoAlertDialog(fragments, "Camera permission needed", "Settings", false, record("allow"), record("back"));
        ShadowLooper.idleMainLooper();

        InfoAlertDialogFragment dialog = (InfoAlertDialogFragment) fragments.findFragmentByTag("InfoAlertDialogFragment");
        assertFalse(dialog.isCancelable());
        // isCancelable is false, yet a back press still dismisses the dialog and runs only the
        // back action, not allow.
        dialog.requireDialog().onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("back"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void editorAlertShowsTheAlertTypesTextsAndTheNegativeButtonRunsItsActionThenCloses() {
        showEditorAlert(DraftAlertType.SAVE);

        Fragment dialog = fragments.findFragmentByTag("EditorAlertDialogFragment");
        assertEquals(activity.getString(R.string.draft_alert_save), text(dialog, R.id.alertTitleText));
        assertEquals(activity.getString(R.string.draft_alert_save_desc), text(dialog, R.id.alertDescriptionText));
        assertEquals(activity.getString(R.string.draft_alert_save_positive), text(dialog, R.id.alertPositiveButton));
        // Only the negative button is clicked, so a calls list holding just negative shows that
        // positive and back stayed unused.
        dialog.requireView().findViewById(R.id.alertNegativeButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("negative"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aSecondEditorAlertReplacesTheFirst() {
        showEditorAlert(DraftAlertType.REMOVE);
        showEditorAlert(DraftAlertType.RESTORE);

        // Counts editor dialogs among all attached fragments rather than by tag, so a first dialog
        // left behind under the same tag would make the count 2.
        long shown = fragments.getFragments().stream().filter(f -> f instanceof EditorAlertDialogFragment).count();
        assertEquals(1, shown);
        assertEquals(activity.getString(R.string.draft_alert_restore),
                text(fragments.findFragmentByTag("EditorAlertDialogFragment"), R.id.alertTitleText));
    }

    @Test
    public void editorAlertHidesAnEmptyDescriptionAndAMissingNegativeButton() {
        EditorAlertDialogFragment dialog = new EditorAlertDialogFragment();
        Bundle args = new Bundle();
        // Built by hand, bypassing EditorAlertDisplayer, so the empty string and the trailing null
        // can be passed. The test expects these to hide the description and the negative button.
        args.putParcelable("EXTRA_ALERT_PARAMS", new EditorAlertDialogFragment.Params(false, false, 85,
                new AlertDialogTitleData("Discard draft?", 0), "", "Discard", null));
        dialog.setArguments(args);
        dialog.show(fragments, "EditorAlertDialogFragment");
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertTrue(root.findViewById(R.id.alertTitleText).isShown());
        assertFalse(root.findViewById(R.id.alertDescriptionText).isShown());
        // The description only has to be not shown, but the negative button must be GONE, taking
        // no layout space, rather than INVISIBLE.
        assertEquals(View.GONE, root.findViewById(R.id.alertNegativeButton).getVisibility());
    }
}
