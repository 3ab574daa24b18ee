package app.ixnenor;

import com.selrevel.refactor.ixnenor.LantaRenService;

/**
 * Component entry point used once per service instance in LantaRenServiceBase.onCreate.
 */
public interface LantaRenServiceInjector {
    void inject(LantaRenService lantaRenService);
}
