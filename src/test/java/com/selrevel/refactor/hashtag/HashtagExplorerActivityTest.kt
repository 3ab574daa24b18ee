package com.selrevel.refactor.hashtag

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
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
import java.time.Duration

/** A hashtag link opens the explorer from the main shell, and the explorer starts on the feed of that tag. */
@RunWith(RobolectricTestRunner::class)
class HashtagExplorerActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aHashtagLinkOpensTheExplorerOnThePostsWithTheTag() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Evening #music")
        backend.addPost("ann@example.test", "Quiet #reading")
        // runBlocking makes the login complete before LandingContainer is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val link = Intent(ApplicationProvider.getApplicationContext(), LandingContainer::class.java)
            .setData(Uri.parse("selrevel://hashtag?name=music"))
        val landing = Robolectric.buildActivity(LandingContainer::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity is the intent LandingContainer passed to startActivity. Building the
        // explorer from it gives the explorer the same data and extras.
        val opened = shadowOf(landing).nextStartedActivity
        assertEquals(HashtagExplorerActivity::class.java.name, opened.component?.className)
        val explorer = Robolectric.buildActivity(HashtagExplorerActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the navigation host holds exactly one child fragment.
        val feed = explorer.supportFragmentManager.findFragmentById(R.id.nav_host_post_hashtag)!!.childFragmentManager.fragments.single() as HashtagCategoryFeedFragment
        val end = System.currentTimeMillis() + 10000
        while ((feed.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 200 ms each pass, so delayed tasks run as well,
            // not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }

        // The tag's name is shown with its leading hash.
        assertEquals("#music", feed.binding.emptyText.text.toString())
        // the banner's row first, then the post
        assertEquals(2, feed.adapter!!.itemCount)
    }
}
