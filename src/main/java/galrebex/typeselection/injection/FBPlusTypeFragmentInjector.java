/*
 * Declares a single inject method taking an FBPlusTypeFragment, for a component to implement.
 */
package galrebex.typeselection.injection;

import com.selrevel.ui.fanbasepluscreation.fanbaseplustypeselection.FBPlusTypeFragment;

public interface FBPlusTypeFragmentInjector {
    void inject(FBPlusTypeFragment fragment);
}
