/*
 * Declares a single callback that receives a DetailsFragment instance.
 */
package app.chat.details;

import com.selrevel.chat.details.DetailsFragment;

public interface FragmentAttachListener {
    void attachFragment(DetailsFragment detailsFragment);
}
