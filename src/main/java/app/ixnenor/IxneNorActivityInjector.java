package app.ixnenor;

import com.selrevel.refactor.ixnenor.IxneNorActivity;

/**
 * Component entry point used once per activity in IxneNorActivityContextListener.
 */
public interface IxneNorActivityInjector {
    void inject(IxneNorActivity ixneNorActivity);
}
