package app.timeline.captions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import a0.f.CollectionsKt;
import a0.l.b.Intrinsics;

import app.captions.CaptionsData;
import app.editor.util.EditorExtensionsKt;
import app.helpers.common.AppHelpers;
import app.media.util.CheckableData;
import app.timeline.captions.model.CaptionsStyle;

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

import x.c.a0_2;

/**
 * Applies text edits from f5().c to the caption list and to the matching caption text effects,
 * then closes the editing sheet.
 */
public final class CaptionsApplyClickListener implements View.OnClickListener {
    public final CaptionsEditingBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsEditingBottomSheet owner = this.owner;
        int ignored = CaptionsEditingBottomSheet.v;
        // v0() runs on every apply, before any edit is read, whether or not anything changed.
        owner.g5().v0();
        ObjectEffectEditorViewModel model = owner.g5();
        Map<CaptionsData, String> changesMap = owner.f5().c;
        List captions = model.o0.d();
        // A null caption list counts as empty, which skips all updates.
        if (captions == null) {
            captions = EmptyList.INSTANCE;
        }
        // With no edits or no captions, nothing is rewritten, but the dialog is still dismissed
        // below.
        if (!changesMap.isEmpty() && !captions.isEmpty()) {
            ArrayList changes = new ArrayList<>(changesMap.size());
            for (Map.Entry entry : changesMap.entrySet()) {
                changes.add(((CaptionsData) entry.getKey()).text + " -> " + (String) entry.getValue());
            }
            // Logs one "old text -> new text" line per edit, joined by newlines.
            AppHelpers.logDebug("Apply caption changes = \n", CollectionsKt.I(changes, "\n", null, null, 0, null, null, 62),
                    "CaptionsProcessor");
            Iterable effects = (List<ObjectEffect>) model.y.d();
            if (effects == null) {
                effects = EmptyList.INSTANCE;
            }
            // Every caption is kept, edited or not, so order and checked flags survive. For
            // example, three captions with one edit give three entries, one of them with new text.
            ArrayList updatedCaptions = new ArrayList<>(a0_2.B(captions, 10));
            for (CheckableData item : (List<CheckableData>) captions) {
                String text = changesMap.get(item.data);
                // An empty replacement text is treated the same as no edit.
                if (text != null && text.length() != 0) {
                    // Find the caption effect with the same uuid as the edited caption
                    Iterator iterator = effects.iterator();
                    Object found;
                    // The first caption effect whose uuid matches wins. If none match, found ends
                    // as null.
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        ObjectEffect effect = (ObjectEffect) found;
                        if (EditorExtensionsKt.isCaptionEffect(effect)
                                && Intrinsics.areEqual(effect.getUuid().getUuid(), ((CaptionsData) item.data).uuid)) {
                            break;
                        }
                    }
                    ObjectEffect.c textEffect = null;
                    // A matching effect that is not an ObjectEffect.c is left unchanged.
                    if (found instanceof ObjectEffect.c) {
                        textEffect = (ObjectEffect.c) found;
                    }
                    if (textEffect != null) {
                        // Builds a new effect from textEffect whose appearance params carry the
                        // edited text.
                        ObjectEffect.c updatedEffect = ObjectEffect.c.c(textEffect, null, 0L, 0L, 0, null, 0L,
                                JallaLioAppearanceParams.a(textEffect.m, text, 0, 0, 0, 0, false, null, false, 254), null,
                                false, 447);
                        CaptionsStyle style = model.w0.d();
                        // Without a stored style, this falls back to CENTER alignment, 0, false
                        // and model.b0_3.c().
                        if (style == null) {
                            style = new CaptionsStyle(JallaLioAlignment.CENTER, 0, false, model.b0_3.c());
                        }
                        model.x0(updatedEffect, style);
                    }
                } else {
                    // Reached for every caption without a non-empty edit, not only when a lookup
                    // fails.
                    Log.d("CaptionsProcessor", "Cannot find new edited caption text");
                }
                boolean checked = item.checked;
                CaptionsData original = (CaptionsData) item.data;
                // Unedited captions keep their original text. The uuid, start and end times are
                // always copied unchanged.
                if (text == null || text.length() == 0) {
                    text = ((CaptionsData) item.data).text;
                }
                UUID uuid = original.uuid;
                long startMs = original.startMs;
                long endMs = original.endMs;
                CaptionsData caption = new CaptionsData(uuid, startMs, endMs, text);
                updatedCaptions.add(new CheckableData(caption, checked));
            }
            // The whole list is replaced in one call, after all effect updates.
            model.n0(updatedCaptions);
        } else {
            Log.d("CaptionsProcessor", "Captions have no changes");
        }
        // Dismisses only when a dialog is present, on both the changed and unchanged paths.
        Dialog dialog = owner.l_2;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CaptionsApplyClickListener(CaptionsEditingBottomSheet captionsEditingBottomSheet) {
        this.owner = captionsEditingBottomSheet;
    }
}
