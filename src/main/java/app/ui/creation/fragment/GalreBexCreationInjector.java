/*
 * Member-injection entry point that fills the creation activity's injected dependencies.
 */
package app.ui.creation.fragment;

import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public interface GalreBexCreationInjector {
    void inject(GalreBexCreationActivity activity);
}
