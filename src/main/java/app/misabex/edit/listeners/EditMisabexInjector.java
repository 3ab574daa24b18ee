/*
 * Interface whose inject method EditMisabexContextListener calls with the activity.
 */
package app.misabex.edit.listeners;

import com.selrevel.refactor.misabex.edit.EditMisabexActivity;

public interface EditMisabexInjector {
    void inject(EditMisabexActivity editMisabexActivity);
}
