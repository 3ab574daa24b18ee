/*
 * Handles the save click of the edit rules dialog in two passes over its item list. The first pass
 * gives each rule a validity flag, and the second ANDs the flags together. When all flags pass and
 * camp details are loaded, the items become RuleEntity objects sent to the camp view model with
 * the camp's id and name. A null item list throws UninitializedPropertyAccessException, and an
 * empty one throws UnsupportedOperationException because the reduce has no first element.
 */
package app.common.editrules;


import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;
import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DataCamp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Validates the edited rules; if all pass, saves them to the camp and calls dismiss(),
 * otherwise shows an error dialog and returns.
 */
public final class EditRulesSaveClickListener implements View.OnClickListener {
    public final EditRulesDialog dialog;

    public EditRulesSaveClickListener(EditRulesDialog editRulesDialog) {
        this.dialog = editRulesDialog;
    }

    @Override
    public final void onClick(View view) {
        EditRulesDialog editRulesDialog = this.dialog;
        Intrinsics.checkNotNullParameter(editRulesDialog, "this$0");
        // A null itemList means it was never set, and control drops to the throw at the end of
        // this method.
        Iterable iterable = editRulesDialog.itemList;
        if (iterable != null) {
            // a rule is invalid when it has a description but no title
            ArrayList validityFlags = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                boolean isValid = true;
                EditRuleItem editRuleItem = (EditRuleItem) it.next();
                // Title empty with description "x" gives false; title and description both empty
                // gives true, so blank rows pass; any non-empty title passes.
                if (!(editRuleItem.getTitle().length() > 0) && editRuleItem.getDescription().length() != 0) {
                    isValid = false;
                }
                validityFlags.add(Boolean.valueOf(isValid));
            }
            Iterator flagIterator = validityFlags.iterator();
            // An empty list has no first flag, so control falls through to the
            // UnsupportedOperationException.
            if (flagIterator.hasNext()) {
                // The reduce is seeded with the first flag, e.g. [true, false, true] gives false
                // after two steps.
                Object allValid = flagIterator.next();
                while (flagIterator.hasNext()) {
                    // each flag is taken before the AND: a short-circuited next() would never advance past a false
                    boolean flag = ((Boolean) flagIterator.next()).booleanValue();
                    allValid = Boolean.valueOf(((Boolean) allValid).booleanValue() && flag);
                }
                if (((Boolean) allValid).booleanValue()) {
                    CampDetailResponse value = editRulesDialog.getViewModel().getCampDetail();
                    // Without loaded camp details nothing is saved, but the dialog still closes.
                    if (value != null) {
                        CampDetailViewModel viewModel = editRulesDialog.getViewModel();
                        int id = value.getCamp().getId();
                        DataCamp data = value.getCamp().getData();
                        // A missing data object or a missing name both become an empty camp name.
                        String name = data != null ? data.getName() : null;
                        if (name == null) {
                            name = "";
                        }
                        Iterable iterable2 = editRulesDialog.itemList;
                        if (iterable2 != null) {
                            // Rebuilt from itemList rather than from the flags; the entities keep
                            // the item order.
                            ArrayList<RuleEntity> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            Iterator it3 = iterable2.iterator();
                            while (it3.hasNext()) {
                                EditRuleItem editRuleItem2 = (EditRuleItem) it3.next();
                                // Each rule keeps its title, description and item index, and the
                                // third argument is always -1.
                                arrayList2.add(new RuleEntity(editRuleItem2.getTitle(), editRuleItem2.getDescription(), -1, editRuleItem2.getIndex()));
                            }
                            // These checks throw before saveRules if the view model, the name or
                            // the list is null.
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(name, "campName");
                            Intrinsics.checkNotNullParameter(arrayList2, "list");
                            viewModel.saveRules(id, arrayList2, name);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("itemList");
                            throw null;
                        }
                    }
                    editRulesDialog.dismiss();
                    // Returning here keeps the error dialog code below from running after a
                    // successful save.
                    return;
                }
                // Reached only when some flag is false; the edit dialog stays open behind the
                // error dialog built from these two strings.
                String string = editRulesDialog.requireContext().getString(R.string.edit_camp_error_missing_title_title);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…rror_missing_title_title)");
                String string2 = editRulesDialog.requireContext().getString(R.string.edit_camp_error_missing_title_description);
                Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getStri…issing_title_description)");
                Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
                FragmentActivity requireActivity = editRulesDialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String string3 = editRulesDialog.getString(R.string.alert_dialog_ok);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert_dialog_ok)");
                // The OK text, an empty string and null are passed along with the two shared
                // do-nothing listeners, and the dialog is shown at once.
                dialogFactory.createConfirmDialog(requireActivity, string, string2, string3, "", null, EditRulesPositiveListener.instance, EditRulesNegativeListener.instance).show();
                return;
            }
            // An empty item list ends here, even though no rule in it could fail validation.
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemList");
        throw null;
    }
}
