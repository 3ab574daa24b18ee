package com.fenriro.sdk.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.fenriro.sdk.core.ui.alert.AlertDialogTitleData;
import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment;
import com.selrevel.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's two alert dialogs: what they show and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void infoAlertShowsItsTextsAndTheButtonRunsTheActionThenCloses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        InfoAlertDialogFragment dialog = new InfoAlertDialogFragment();
        dialog.setAlertDescription("No internet connection");
        dialog.setAllowButtonText("Retry");
        dialog.setAllowButtonAction(() -> { calls.add("allow"); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "InfoAlertDialogFragment");
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals("No internet connection", ((TextView) root.findViewById(R.id.alertDescriptionText)).getText().toString());
        TextView allow = root.findViewById(R.id.allowButton);
        assertEquals("Retry", allow.getText().toString());
        allow.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("allow"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InfoAlertDialogFragment"));
    }

    @Test
    public void editorAlertHidesTheNegativeButtonWithoutTextAndDismissesBeforeThePositiveAction() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EditorAlertDialogFragment dialog = new EditorAlertDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_ALERT_PARAMS", new EditorAlertDialogFragment.Params(false, false, 85,
                new AlertDialogTitleData("Discard draft?", 0), "", "Discard", null));
        dialog.setArguments(args);
        dialog.setDoOnPositive(() -> { calls.add("positive"); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "EditorAlertDialogFragment");
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals("Discard draft?", ((TextView) root.findViewById(R.id.alertTitleText)).getText().toString());
        assertFalse(root.findViewById(R.id.alertDescriptionText).isShown());
        assertEquals(View.GONE, root.findViewById(R.id.alertNegativeButton).getVisibility());
        root.findViewById(R.id.alertPositiveButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("positive"), calls);
        assertFalse(dialog.isAdded());
    }
}
