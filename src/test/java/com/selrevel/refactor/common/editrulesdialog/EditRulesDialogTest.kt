/*
 * Checks the rules editor of a camp the logged-in user created. openEditRules seeds an account and
 * a camp, logs in, and opens CampActivity on that camp. It waits for the detail header to show the
 * camp name, opens the "more" sheet, and invokes the sheet's edit-rules entry, then waits until
 * the dialog's first rule row is bound. The tests type into that row, press the dialog's
 * secondaryText to save, and read the rules back from the backend. idleUntil is the shared wait:
 * up to 500 rounds of a 20 ms sleep followed by a main-looper idle.
 */
package com.selrevel.refactor.common.editrulesdialog

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.EditRuleItemBinding
import com.selrevel.R
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The leader's "more" sheet on the camp detail offers "edit rules"; a rule typed into the dialog is saved to the
 *  camp, and a description without a title is refused. */
@RunWith(RobolectricTestRunner::class)
class EditRulesDialogTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        // waited++ is a post-increment, so the condition is checked at most 501 times, about 10
        // seconds in all. Timing out is silent.
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun savesATypedRule() {
        val (camp, dialog) = openEditRules()
        // secondInput is the title field and firstInput the description, as the refused case below
        // uses them.
        rule(dialog, 0).secondInput.setText("Be kind")
        dialog.binding.secondaryText.performClick()
        // The backend stores a rule as the title, then '|', then the description. With no
        // description typed, the expected entry is "Be kind|".
        idleUntil { backend.campRules(camp)[0].startsWith("Be kind|") }
        assertEquals("Be kind|", backend.campRules(camp)[0])
    }

    @Test
    fun descriptionWithoutTitleIsRefused() {
        val (camp, dialog) = openEditRules()
        // Taken before the save attempt, so the rules can be compared for changes afterwards.
        val before = backend.campRules(camp)
        // Empty title with a description set is the combination the dialog must refuse.
        rule(dialog, 0).secondInput.setText("")
        rule(dialog, 0).firstInput.setText("No shouting")
        dialog.binding.secondaryText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The most recent dialog is still showing after the refused save.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Compared after a single idle, this checks that nothing reached the backend during that
        // pass.
        assertEquals(before, backend.campRules(camp))
    }

    private fun rule(dialog: EditRulesDialog, position: Int): EditRuleItemBinding {
        // The row at this position must already be bound. The !! throws if it is off screen or not
        // yet laid out.
        val row = dialog.binding.recyclerList.findViewHolderForAdapterPosition(position)!!.itemView
        return DataBindingUtil.getBinding<EditRuleItemBinding>(row)!!
    }

    /**
     * Returns the new camp's id together with the open dialog.
     */
    private fun openEditRules(): Pair<Int, EditRulesDialog> {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val camp = backend.addCamp("ann@example.test", "Hikers", "Walks every weekend")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        // createIntent carries the camp id that the activity opens.
        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // The header shows the camp name only after the camp has loaded, which marks the detail
        // screen as ready.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CampDetailFragment)?.binding?.headerText?.text?.toString() == "Hikers" }
        val detail = host.childFragmentManager.primaryNavigationFragment as CampDetailFragment

        // shareImage is the view that opens the "more" sheet on the detail screen.
        detail.binding.shareImage.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
        // what a tap on the sheet's "edit rules" row does
        sheet.clickListener(sheet.itemList.first { it.action == R.string.more_option_edit_rules_camp })
        // The dialog is added to the nav host's child manager, not the activity's. The view check
        // waits until its view has been created.
        idleUntil { host.childFragmentManager.fragments.any { it is EditRulesDialog && it.view != null } }
        val dialog = host.childFragmentManager.fragments.first { it is EditRulesDialog } as EditRulesDialog
        // Editing needs row 0 bound before the test types into it.
        idleUntil { dialog.binding.recyclerList.findViewHolderForAdapterPosition(0) != null }
        return camp to dialog
    }
}
