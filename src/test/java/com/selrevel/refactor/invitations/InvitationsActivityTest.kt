/*
 * Drives InvitationsActivity against a BackendStandIn server and a DeviceContacts provider
 * registered under the contacts authority, which answers the activity's contact queries. Each test
 * logs in as Ann first. The first two grant READ_CONTACTS before building the activity; the last
 * grants it afterwards and delivers the permission result by hand. The await helper polls a
 * condition while draining the main looper, since contacts and list rows appear only after queued
 * work runs.
 */
package com.selrevel.refactor.invitations

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.discover.click.MemberViewHolder
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Inviting contacts: the device's contacts are listed, and the picked ones are invited through the backend. */
@RunWith(RobolectricTestRunner::class)
class InvitationsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun invitesThePickedContact() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // Registered before the activity is built, so the activity's first contact query reaches
        // this provider.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<ApplicationState>()).grantPermissions(Manifest.permission.READ_CONTACTS)

        val activity = Robolectric.buildActivity(InvitationsActivity::class.java).setup().get()
        val list = activity.binding.invitationsList
        // Waits for both the ViewModel's contacts and the adapter to hold two rows, since the list
        // can lag behind the LiveData.
        await { activity.viewModel.contacts.value!!.size == 2 && list.adapter?.itemCount == 2 }
        // Glide puts the placeholder picture in Amy's row; frames pass until the list lays out Bob's row below it
        await { (list.findViewHolderForAdapterPosition(0) as MemberViewHolder?)?.profileImage?.drawable is BitmapDrawable }
        assertShownWithSize { (list.findViewHolderForAdapterPosition(1) as MemberViewHolder?)?.followButton }
        // Position 1 is Bob because the provider returns Amy first, which the name check below
        // confirms.
        val bob = list.findViewHolderForAdapterPosition(1) as MemberViewHolder
        assertEquals("Bob", bob.nameText.text.toString())
        bob.followButton.performClick()
        assertEquals(View.VISIBLE, bob.unfollowButton.visibility)

        assertShownWithSize(activity.binding.submitButton)
        activity.binding.submitButton.performClick()
        // Submitting moves on to LandingContainer at once, so the invitation reaching the backend
        // is awaited separately.
        assertEquals(LandingContainer::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        await { backend.invitationsLeft("ann@example.test") == 4 }
        assertEquals(4, backend.invitationsLeft("ann@example.test"))
    }

    @Test
    fun aSentInviteIsOfferedToCancel() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<ApplicationState>()).grantPermissions(Manifest.permission.READ_CONTACTS)

        val activity = Robolectric.buildActivity(InvitationsActivity::class.java).setup().get()
        val list = activity.binding.invitationsList
        await { list.adapter?.itemCount == 2 }
        // Given a lambda, assertShownWithSize returns the view it found, here the follow button in
        // Amy's row.
        val amy = assertShownWithSize { (list.findViewHolderForAdapterPosition(0) as MemberViewHolder?)?.followButton }
        amy.performClick()

        val row = list.findViewHolderForAdapterPosition(0) as MemberViewHolder
        assertShownWithSize(row.unfollowText)
        // Once the invitation is sent, the row's unfollow text offers to cancel it.
        assertEquals("Cancel", row.unfollowText.text.toString())
    }

    @Test
    fun contactsAreListedWhenTheRepeatedPermissionRequestIsGranted() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // Built without READ_CONTACTS, which is granted only after the activity exists.
        val activity = Robolectric.buildActivity(InvitationsActivity::class.java).setup().get()

        shadowOf(ApplicationProvider.getApplicationContext<ApplicationState>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Calls the result handler directly with the activity's own request code, as the system
        // would reply to the repeated request; the grant just above lets a permission recheck
        // succeed.
        activity.onRequestPermissionsResult(InvitationsActivity.defaultValue, arrayOf(Manifest.permission.READ_CONTACTS),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        await { activity.viewModel.contacts.value!!.size == 2 }
        assertEquals(2, activity.viewModel.contacts.value!!.size)
    }

    /**
     * Polls done() for up to 10 seconds, running main-looper tasks and sleeping 20 ms between
     * checks. On timeout it returns without failing, leaving the caller's next assertion to
     * report.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The device's address book: Ann's contacts Amy and Bob, each with one phone number. */
    class DeviceContacts : ContentProvider() {
        /**
         * Each entry holds id, display name and phone number; the phone query matches on the id.
         */
        private val people = listOf(arrayOf("1", "Amy", "+15550001"), arrayOf("2", "Bob", "+15550002"))

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val path = uri.path.orEmpty()
            // Phone and email lookups both get a cursor with only a NUMBER column. A row is added
            // only for a phone lookup whose first selection argument equals a contact's id; for
            // example, args ["2"] on a path ending /phones yields Bob's number. Every email lookup
            // comes back empty.
            if (path.endsWith("/phones") || path.endsWith("/emails")) {
                val cursor = MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
                people.filter { it[0] == args?.firstOrNull() && path.endsWith("/phones") }.forEach { cursor.addRow(arrayOf(it[2])) }
                return cursor
            }
            val cursor = MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.PHOTO_URI))
            // The contact list query ignores projection, selection and sort and returns both
            // people, each with HAS_PHONE_NUMBER 1 and no photo URI.
            people.forEach { cursor.addRow(arrayOf(it[0], it[1], 1, null)) }
            return cursor
        }

        /**
         * Writes are not supported: they change nothing and report no type, URI or affected rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
