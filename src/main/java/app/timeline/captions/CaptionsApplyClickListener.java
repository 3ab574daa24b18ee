/*
 * Commits caption text edits made in the editing sheet. The adapter's edit map, keyed by original
 * CaptionsData, drives two updates on the sheet's view model: the caption list is rebuilt in
 * order, and each edited caption's animated text effect, matched by uuid, is copied with the new
 * text and passed to updateCaptionStyle. Both updates run only when there are edits and captions.
 */
package app.timeline.captions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.captions.CaptionsData;
import app.editor.util.EditorExtensionsKt;
import app.media.util.CheckableData;
import app.captions.model.CaptionsStyle;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsEditingBottomSheet;
import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;
import com.fenriro.sdk.veui.domain.effects.ObjectEffect;
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams;
import com.fenriro.sdk.veui.ui.JallaLioAlignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.EmptyList;

import java.util.UUID;

/**
 * Applies the captions adapter's edited texts to the caption list and to the matching caption text effects,
 * then closes the editing sheet.
 */
public final class CaptionsApplyClickListener implements View.OnClickListener {
    public final CaptionsEditingBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsEditingBottomSheet owner = this.owner;
        // playCaptions(false) runs on every apply, before any edit is read, whether or not anything changed.
        owner.getViewModel().playCaptions(false);
        ObjectEffectEditorViewModel model = owner.getViewModel();
        Map<CaptionsData, String> changesMap = owner.getCaptionsAdapter().getEditedTexts();
        // A missing caption list counts as empty, which sends the click down the no-changes path.
        List captions = model.getCaptionItems().getValue();
        if (captions == null) {
            captions = EmptyList.INSTANCE;
        }
        // With edits but no captions, the edits are dropped and only the log line and dismissal
        // happen.
        if (!changesMap.isEmpty() && !captions.isEmpty()) {
            // These joined lines only feed the log, one pair of original text and new text per
            // edit.
            ArrayList changes = new ArrayList<>(changesMap.size());
            for (Map.Entry entry : changesMap.entrySet()) {
                changes.add(((CaptionsData) entry.getKey()).getText() + " -> " + (String) entry.getValue());
            }
            Log.d("CaptionsProcessor", "Apply caption changes = \n" + String.join("\n", changes));
            // A null effect list makes every lookup below find nothing. Captions still get their
            // new text, but no effect is restyled.
            Iterable effects = (List<ObjectEffect>) model.getEffects().getValue();
            if (effects == null) {
                effects = EmptyList.INSTANCE;
            }
            ArrayList updatedCaptions = new ArrayList<>(captions.size());
            // Edits are found by map lookup on each caption's data, so matching depends on
            // CaptionsData equals and hashCode.
            for (CheckableData item : (List<CheckableData>) captions) {
                String text = changesMap.get(item.getData());
                // An empty string counts as no edit, so a caption cannot be set to blank text
                // here.
                if (text != null && text.length() != 0) {
                    // Find the caption effect with the same uuid as the edited caption
                    Iterator iterator = effects.iterator();
                    Object found;
                    // Linear search: found ends as the first animated effect whose uuid matches,
                    // or null once the effects run out.
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        ObjectEffect effect = (ObjectEffect) found;
                        if (EditorExtensionsKt.isAnimatedEffect(effect)
                                && Intrinsics.areEqual(effect.getUuid().getUuid(), ((CaptionsData) item.getData()).getUuid())) {
                            break;
                        }
                    }
                    ObjectEffect.TextEffect textEffect = null;
                    // A match that is not a TextEffect is treated as no match, and
                    // updateCaptionStyle is not called for this caption.
                    if (found instanceof ObjectEffect.TextEffect) {
                        textEffect = (ObjectEffect.TextEffect) found;
                    }
                    if (textEffect != null) {
                        JallaLioAppearanceParams params = textEffect.getAppearanceParams();
                        // Every field of the effect and of its appearance params is carried over;
                        // only the text changes.
                        ObjectEffect.TextEffect updatedEffect = textEffect.copy(textEffect.getUuid(),
                                textEffect.getStartOnTimelineMs(), textEffect.getEffectDurationMs(),
                                textEffect.getTimelineIndex(), textEffect.getCoordinatesParams(),
                                textEffect.getCreationTimestampMs(),
                                params.copy(text, params.getAlignmentType(), params.getForegroundColorRes(),
                                        params.getBackgroundColorRes(), params.getFontTypeIndex(),
                                        params.isTextFillBackground(), params.getFontName(), params.isCaption()),
                                textEffect.getBitmap(), textEffect.isCaption());
                        // Without a current style, a fallback built from CENTER alignment and the
                        // initial style's selected color resource is used.
                        CaptionsStyle style = model.getCaptionsStyleState().getValue();
                        if (style == null) {
                            style = new CaptionsStyle(JallaLioAlignment.CENTER, 0, false, model.getInitialCaptionStyle().getSelectedColorRes());
                        }
                        model.updateCaptionStyle(updatedEffect, style);
                    }
                } else {
                    // Runs for every caption without a non-empty edit. For example, three captions
                    // with one edit log this twice.
                    Log.d("CaptionsProcessor", "Cannot find new edited caption text");
                }
                // Each caption is rebuilt with its uuid, start, end and checked flag kept. For
                // example, edits {A: "Hi"} over [A, B] give [A with "Hi", B unchanged].
                boolean checked = item.getChecked();
                CaptionsData original = (CaptionsData) item.getData();
                if (text == null || text.length() == 0) {
                    text = ((CaptionsData) item.getData()).getText();
                }
                UUID uuid = original.getUuid();
                long startMs = original.getStartTime();
                long endMs = original.getEndTime();
                CaptionsData caption = new CaptionsData(uuid, startMs, endMs, text);
                updatedCaptions.add(new CheckableData(caption, checked));
            }
            // The list is set once, after the loop.
            model.getCaptionItems().setValue(updatedCaptions);
        } else {
            Log.d("CaptionsProcessor", "Captions have no changes");
        }
        // The dialog is dismissed on both paths, if one is attached.
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CaptionsApplyClickListener(CaptionsEditingBottomSheet captionsEditingBottomSheet) {
        this.owner = captionsEditingBottomSheet;
    }
}
