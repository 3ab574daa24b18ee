/*
 * Each click rewrites the viewMore label and the adminContainer text from the names in itemList,
 * then flips the shared flag, so successive clicks alternate between the two states.
 */
package app.ixnenor.interests

import android.view.View
import com.selrevel.R
import com.selrevel.databinding.SelectedComponentLegacyBinding
import kotlin.jvm.internal.Ref

/**
 * Toggles the admin names text between the first three items and all items. Every item must implement
 * InterestComponentItem, or the cast throws.
 */
class ShowAllClickListener(
    val isShowAll: Ref.BooleanRef,
    val binding: SelectedComponentLegacyBinding,
    val itemList : Collection<*>
    ) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isShowAll.element){
            binding.viewMore.text = view.context.getString(R.string.view_all_selected_component)

            // An empty itemList changes only the label, leaving the old names in place.
            for ((index, item) in itemList.withIndex()) {
                val component = item as InterestComponentItem
                if (index<3)
                    // Index 0 restarts the text with '@'; later names append four spaces and '@'
                    // to the current text, so names a, b, c, d give "@a    @b    @c" here and all
                    // four in the other branch.
                    binding.adminContainer.text = (if (index == 0) StringBuilder().append('@') else StringBuilder().append(binding.adminContainer.text).append("    @")).append(component.nameItem).toString()

            }
        }
        else {
            binding.viewMore.text = view.context.getString(R.string.view_less_selected_component)

            for ((index, item) in itemList.withIndex()) {
                val component = item as InterestComponentItem
                binding.adminContainer.text = (if (index == 0) StringBuilder().append('@') else StringBuilder().append(binding.adminContainer.text).append("    @")).append(component.nameItem).toString()
            }
        }
        isShowAll.element = !isShowAll.element
    }
}
