/*
 * Contract the edit-post activity's generated component must implement so EditPostContextListener
 * can inject its members.
 */
package ui.aldatro.editpost.listeners;

import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;

public interface EditPostInjector {
  void inject(EditPostActivity unsafeCastedContext);
}
