/*
 * Describes the navigation to the global lantaRenFromCamp action. Its one flag defaults to false
 * and is always put in the arguments.
 */
package app.messaging

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

/**
 * Action Global Voice Room From Camp
 */
public data class LantaRenFromCampAction(
    public val haveFinishActivity: Boolean = false
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_lantaRenFromCamp

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("haveFinishActivity", this.haveFinishActivity)
        return result
    }

    override fun toString(): String = "ActionGlobalLantaRenFromCamp(haveFinishActivity=$haveFinishActivity)"
}
