/*
 * Injects the categories activity's dependencies when a context becomes available, and uses the
 * activity's injected flag so this happens only once per activity instance.
 */
package app.norveza.ui;

import android.content.Context;

import com.selrevel.refactor.norveza.CategoriesActivity;
import com.selrevel.refactor.norveza.Hilt_CategoriesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HiltCategoriesContextListener implements OnContextAvailableListener {
    public final /* synthetic */ Hilt_CategoriesActivity activity;

    public HiltCategoriesContextListener(Hilt_CategoriesActivity hilt_CategoriesActivity) {
        this.activity = hilt_CategoriesActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CategoriesActivity hilt_CategoriesActivity = this.activity;
        // The flag is set before inject is called, so a second context-available event, even one
        // arriving during injection, skips it.
        if (!hilt_CategoriesActivity.injected) {
            hilt_CategoriesActivity.injected = true;
            ((CategoriesActivityInjector) hilt_CategoriesActivity.generatedComponent()).inject((CategoriesActivity) hilt_CategoriesActivity);
        }
    }
}
