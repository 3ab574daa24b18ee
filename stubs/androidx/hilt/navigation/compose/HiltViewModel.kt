/*
 * Stands in for androidx.hilt:hilt-navigation-compose (not served). hiltViewModel() takes the view model from the
 * nearest ViewModelStoreOwner through that owner's default factory; a Hilt activity's default factory is its
 * view-model map (DefaultViewModelFactories), as with the real function outside a navigation graph.
 */
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null
): VM = viewModel(viewModelStoreOwner = viewModelStoreOwner, key = key)
