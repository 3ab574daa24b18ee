/*
 * Abstract type that joins ApplicationInjector, two Hilt builder entry points and
 * GeneratedComponent. A concrete subclass must implement them all, including
 * inject(ApplicationState), the method BaseApplication.onCreate reaches through its
 * ApplicationInjector cast.
 */
package app.di2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class IxneNorState implements
    ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
