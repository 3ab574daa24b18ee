/*
 * Checks the rules sheet that a camp member sees. Another account owns a camp with rules set in
 * slots 0 and 2, the logged-in account is given role 3 in that camp, and CampActivity is opened on
 * it. Once the detail header shows the camp name, the test taps the visible backImage and finds
 * the sheet by the "ModalBottomSheetForCamp" tag. It then reads the sheet's data-binding layout
 * for the heading, the rule rows and the confirm control. idleUntil polls the same way as in the
 * other camp tests: up to 500 rounds of 20 ms plus a main-looper idle.
 */
package com.selrevel.refactor.common.rulesdetailbottomsheet

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RecyclerScreenBinding
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A camp member's burger button on the camp detail opens the rules sheet: the camp's named rules under the
 *  camp's name; its confirm closes it. */
@RunWith(RobolectricTestRunner::class)
class ViewRuleDetailsBottomSheetTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheNamedRulesAndClosesOnConfirm() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        val camp = backend.addCamp("bob@example.test", "Chess club", "Blitz on Fridays")
        backend.setCampRule(camp, 0, "Be kind", "No insults")
        // Slot 1 is left unset, so only two rules have names.
        backend.setCampRule(camp, 2, "No spam", "One link a day")
        // The viewing account is the one given a role here, not the camp's owner.
        backend.setCampRole(camp, "ann@example.test", 3)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // The header shows the camp name only once the camp has loaded.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? CampDetailFragment)?.binding?.headerText?.text?.toString() == "Chess club" }
        val detail = host.childFragmentManager.primaryNavigationFragment as CampDetailFragment
        // a member of a camp with rules gets the burger button, which asks for them
        assertEquals(View.VISIBLE, detail.binding.backImage.visibility)
        detail.binding.backImage.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("ModalBottomSheetForCamp") as? ViewRuleDetailsBottomSheet)?.view != null }

        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheetForCamp") as ViewRuleDetailsBottomSheet
        // The sheet's view is bound through RecyclerScreenBinding. The !! throws if it was
        // inflated another way.
        val binding = DataBindingUtil.getBinding<RecyclerScreenBinding>(sheet.requireView())!!
        // emptyText carries the heading, which is the camp name "Chess club" in upper case.
        assertEquals("CHESS CLUB", binding.emptyText.text.toString())
        // Titles come in slot order, 0 then 2, with no entry for the empty slot 1.
        assertEquals(listOf("Be kind", "No spam"), sheet.detailItemListView.map { it.title })
        // The adapter shows the same two rows.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertTrue(sheet.dialog!!.isShowing)

        // subtitleText acts as the confirm control.
        binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After one idle, isAdded being false shows the dismissal has removed the sheet from its
        // fragment manager.
        assertFalse(sheet.isAdded)
    }
}
