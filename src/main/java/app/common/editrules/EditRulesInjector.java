/*
 * Declares the hook that field-injects an EditRulesDialog's dependencies.
 */
package app.common.editrules;

import com.selrevel.refactor.common.editrulesdialog.EditRulesDialog;

public interface EditRulesInjector {
    void inject(EditRulesDialog editRulesDialog);
}
