package app.common.editrules;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;
import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel$saveRules$1;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DataCamp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import x.c.a0_2;

/**
 * Validates the edited rules; if all pass, saves them to the camp and calls X4(false, false),
 * otherwise shows an error dialog and returns.
 */
public final class EditRulesSaveClickListener implements View.OnClickListener {
    public final EditRulesDialog this$0;

    public EditRulesSaveClickListener(EditRulesDialog editRulesDialog) {
        this.this$0 = editRulesDialog;
    }

    @Override
    public final void onClick(View view) {
        EditRulesDialog editRulesDialog = this.this$0;
        int i = EditRulesDialog.UNUSED_STYLE;
        a0.l.b.f.i(editRulesDialog, "this$0");
        Iterable iterable = editRulesDialog.itemList;
        if (iterable != null) {
            // a rule is invalid when it has a description but no title
            ArrayList arrayList = new ArrayList(a0_2.B(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                boolean z = true;
                EditRuleItem editRuleItem = (EditRuleItem) it.next();
                // Valid when the title is non-empty or the description is empty: ("", "x") fails,
                // while ("", "") and ("A", "") pass.
                if (!(editRuleItem.title.length() > 0) && editRuleItem.description.length() != 0) {
                    z = false;
                }
                arrayList.add(Boolean.valueOf(z));
            }
            Iterator it2 = arrayList.iterator();
            // An empty item list has no flag to reduce and falls through to the
            // UnsupportedOperationException below.
            if (it2.hasNext()) {
                Object next = it2.next();
                // ANDs all flags, so a single invalid rule blocks the whole save.
                while (it2.hasNext()) {
                    next = Boolean.valueOf(((Boolean) next).booleanValue() && ((Boolean) it2.next()).booleanValue());
                }
                if (((Boolean) next).booleanValue()) {
                    CampDetailResponse value = ((CampDetailViewModel) editRulesDialog.viewModel.getValue()).campDetail;
                    // Without loaded camp details nothing is saved, but X4 still runs.
                    if (value != null) {
                        CampDetailViewModel viewModel = (CampDetailViewModel) editRulesDialog.viewModel.getValue();
                        int id = value.getCamp().getId();
                        DataCamp data = value.getCamp().getData();
                        String name = data != null ? data.getName() : null;
                        // A camp with no name is saved with an empty name.
                        if (name == null) {
                            name = "";
                        }
                        Iterable iterable2 = editRulesDialog.itemList;
                        if (iterable2 != null) {
                            ArrayList<RuleEntity> arrayList2 = new ArrayList<>(a0_2.B(iterable2, 10));
                            Iterator it3 = iterable2.iterator();
                            while (it3.hasNext()) {
                                EditRuleItem editRuleItem2 = (EditRuleItem) it3.next();
                                // Each rule keeps its title, description and index.
                                arrayList2.add(new RuleEntity(editRuleItem2.title, editRuleItem2.description, 0, editRuleItem2.index, 4, null));
                            }
                            Objects.requireNonNull(viewModel);
                            a0.l.b.f.i(name, "campName");
                            a0.l.b.f.i(arrayList2, "list");
                            n.B0(r.r.a.j(viewModel), null, null, new CampDetailViewModel$saveRules$1(viewModel, id, arrayList2, name, null), 3, null);
                        } else {
                            a0.l.b.f.p("itemList");
                            throw null;
                        }
                    }
                    editRulesDialog.X4(false, false);
                    return;
                }
                // Reached when any rule has a description but no title; nothing is saved.
                String string = editRulesDialog.requireContext().getString(R.string.edit_camp_error_missing_title_title);
                a0.l.b.f.h(string, "requireContext().getStri…rror_missing_title_title)");
                String string2 = editRulesDialog.requireContext().getString(R.string.edit_camp_error_missing_title_description);
                a0.l.b.f.h(string2, "requireContext().getStri…issing_title_description)");
                Dialogs.DialogFactory dialogFactory = Dialogs.factory;
                FragmentActivity requireActivity = editRulesDialog.requireActivity();
                a0.l.b.f.h(requireActivity, "requireActivity()");
                String string3 = editRulesDialog.getString(R.string.alert_dialog_ok);
                a0.l.b.f.h(string3, "getString(R.string.alert_dialog_ok)");
                // Empty negative text; both buttons use the shared listeners, which add no action.
                Dialogs.DialogFactory.createDialog$default(dialogFactory, requireActivity, string, string2, string3, "", null, EditRulesPositiveListener.instance, EditRulesNegativeListener.instance, 32).show();
                return;
            }
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // A null itemList ends in a throw rather than an empty save.
        a0.l.b.f.p("itemList");
        throw null;
    }
}
