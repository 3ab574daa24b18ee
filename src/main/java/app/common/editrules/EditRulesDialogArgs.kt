/*
 * Holds the rules argument of the edit rules dialog and rebuilds it from a navigation Bundle,
 * rejecting a missing or null "rules" entry with IllegalArgumentException.
 */
package app.common.editrules

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem

// Navigation arguments of the edit rules dialog
data class EditRulesDialogArgs(
    val rules: Array<EditRuleItem>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRulesDialogArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's Parcelable
            // EditRuleItem elements.
            bundle.classLoader = EditRulesDialogArgs::class.java.classLoader
            if (!bundle.containsKey("rules")) throw IllegalArgumentException("Required argument \"rules\" is missing and does not have an android:defaultValue")

            // Each element is cast, so a Parcelable of another type throws ClassCastException.
            val rules = bundle.getParcelableArray("rules")?.map { it as EditRuleItem }?.toTypedArray()
            if (rules == null) throw IllegalArgumentException("Argument \"rules\" is marked as non-null but was passed a null value.")
            return EditRulesDialogArgs(rules)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditRulesDialogArgs) return false
        // Arrays are compared by content, as the data class default would compare references.
        if (!rules.contentEquals(other.rules)) return false
        return true
    }
    override fun hashCode(): Int = rules.contentHashCode()
}
