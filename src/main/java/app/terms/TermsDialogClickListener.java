/*
 * Dialog button listener that runs a Kotlin no-argument function, ignoring the dialog and which
 * button was pressed.
 */
package app.terms;

import android.content.DialogInterface;

public final class TermsDialogClickListener implements DialogInterface.OnClickListener {
  public final kotlin.jvm.functions.Function0<?> action;

  public TermsDialogClickListener(kotlin.jvm.functions.Function0<?> action) {
    this.action = action;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int which) {
    kotlin.jvm.functions.Function0<?> action = this.action;
    // A null action makes the click a no-op. Any value the function returns is discarded.
    if (action != null) {
      action.invoke();
    }
  }
}
