/*
 * Wraps an array of EditRuleItem into a navigation action toward the rules-editing dialog, storing
 * it as a Parcelable array under the "rules" key. The array is compared, hashed and printed by
 * content through Arrays, so instances built from different arrays with equal elements are equal.
 */
package app.camp.detail.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem
import java.util.Arrays

class ActionCampDetailFragmentToEditRulesDialog(val rules: Array<EditRuleItem>) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_campDetailFragment_to_editRulesDialog
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("rules", rules)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCampDetailFragmentToEditRulesDialog) return false
        if (!Arrays.equals(rules, other.rules)) return false
        return true
   }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, this is 31 * 0 + Arrays.hashCode(rules), so the result is just the
        // array's content hash.
        result = 31 * result + Arrays.hashCode(rules)
        return result
    }

    override fun toString(): String {
        return "ActionCampDetailFragmentToEditRulesDialog(rules=${Arrays.toString(rules)})"
    }
}
