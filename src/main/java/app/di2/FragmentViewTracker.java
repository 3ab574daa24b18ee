/*
 * Abstract type that joins Hilt's ViewModelFactoriesEntryPoint with GeneratedComponent, so a
 * subclass must implement both.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentViewTracker implements
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
