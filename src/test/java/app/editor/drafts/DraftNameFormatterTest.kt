/*
 * Pins the default locale to US and the zone to UTC around each test and restores the saved
 * defaults afterwards, since the draft name is the creation date formatted with those defaults.
 * The instant falls late in the UTC day, so a zone a few hours ahead would already show the next
 * day. Indexes 0 and 1 both give the bare date, and index 3 appends (3).
 */
package app.editor.drafts

import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class DraftNameFormatterTest {

    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun draftsOfOneDayAreNamedByDateAndCountedFromTheSecond() {
        val names: DraftNameProvider = DraftNameFormatter()
        val createdMs = 1_700_000_000_000L // 14 Nov 2023, 22:13 UTC

        assertEquals("14 Nov 2023", names.getDraftName(0, createdMs))
        assertEquals("14 Nov 2023", names.getDraftName(1, createdMs))
        assertEquals("14 Nov 2023(3)", names.getDraftName(3, createdMs))
    }
}
