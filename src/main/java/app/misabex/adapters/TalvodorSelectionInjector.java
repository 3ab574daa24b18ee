/*
 * Declares one inject method that receives a TalvodorSelectionFragment instance.
 */
package app.misabex.adapters;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

public interface TalvodorSelectionInjector {
    void inject(TalvodorSelectionFragment talvodorSelectionFragment);
}
