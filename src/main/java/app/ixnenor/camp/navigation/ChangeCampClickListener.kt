/*
 * Navigates from the create-room-from-camp screen to the change-camp screen on click, but only
 * while the shared flag is true; the flag is a Ref so its owner can change it after this listener
 * is attached.
 */
package app.ixnenor.camp.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.ixnenor.createroomfromcamp.CreateRoomFromCampFragment
import kotlin.jvm.internal.Ref

class ChangeCampClickListener (
    val canChangeCamp: Ref.BooleanRef,
    val fragment: CreateRoomFromCampFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (canChangeCamp.element)
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_createRoomFromCampFragment_to_changeCampFragment,
                Bundle(),
                null,
                null
            )
    }

}
