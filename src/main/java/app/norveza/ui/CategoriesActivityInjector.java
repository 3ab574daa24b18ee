/*
 * Injection entry point for a CategoriesActivity, called by HiltCategoriesContextListener behind
 * its injected flag.
 */
package app.norveza.ui;

import com.selrevel.refactor.norveza.CategoriesActivity;

public interface CategoriesActivityInjector {
    public abstract void inject(CategoriesActivity activity);
}
