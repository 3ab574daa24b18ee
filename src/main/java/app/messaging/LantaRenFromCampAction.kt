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
    override fun getActionId(): Int = R.id.action_global_lantaRenFromCamp

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("haveFinishActivity", this.haveFinishActivity)
        return result
    }

    override fun toString(): String = "ActionGlobalLantaRenFromCamp(haveFinishActivity=$haveFinishActivity)"
}
