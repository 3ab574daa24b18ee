/*
 * Checks how getErrorMessageFromString parses the raw text of a refused request: the JSON after
 * the status text fills message and a map of field errors, which showMessages renders. Text
 * without JSON and JSON that breaks off each give their own fixed placeholder.
 */
package com.selrevel.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refused request's error text becomes the message and the messages per field that forms show. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessageTest {

    @Test
    fun readsTheFieldErrorsAfterTheStatusText() {
        val error = ErrorMessage.getErrorMessageFromString(
            "Network call has failed for a following reason:  422 Unprocessable Entity " +
                "{\"message\":\"The name has already been taken.\",\"errors\":{\"name\":[\"The name has already been taken.\",\"Too short.\"]}}"
        )

        assertEquals("The name has already been taken.", error.message)
        assertEquals(listOf("The name has already been taken.", "Too short."), error.errors["name"])
        // Each field renders as its name, a colon, a space and a newline, then one line per
        // message, each ending in a newline.
        assertEquals("name: \nThe name has already been taken.\nToo short.\n", ErrorMessage.showMessages(error))
    }

    @Test
    fun textWithoutJsonOrWithBrokenJsonGivesAPlaceholder() {
        assertEquals(ErrorMessage("Invalid error message format", emptyMap()), ErrorMessage.getErrorMessageFromString("timeout"))
        // "timeout" has no JSON, while the second text has JSON that ends early, and the two get
        // different placeholders, so the cases can be told apart.
        assertEquals(ErrorMessage("Error parsing error message", emptyMap()), ErrorMessage.getErrorMessageFromString("500 {\"message\":"))
    }
}
