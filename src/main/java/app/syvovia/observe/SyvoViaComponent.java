/*
 * Injection entry point that supplies the dependencies of a SyvoViaFragment.
 */
package app.syvovia.observe;

import com.selrevel.ui.syvovia.SyvoViaFragment;

public interface SyvoViaComponent {
    void injectSyvoViaFragment(SyvoViaFragment syvoViaFragment);
}
