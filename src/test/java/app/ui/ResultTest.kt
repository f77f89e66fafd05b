/*
 * Tests Result.errorMessage: a Failure gives its exception's message, while a Failure with no
 * message or a Success gives an empty string.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class ResultTest {
    @Test
    fun errorMessageIsTheFailureMessageOrEmpty() {
        assertEquals("timeout", Result.Failure<Unit>(RuntimeException("timeout")).errorMessage())
        assertEquals("", Result.Failure<Unit>(RuntimeException()).errorMessage())
        assertEquals("", Result.Success(1).errorMessage())
    }
}
