/*
 * A function object that accepts a non-null string and discards it.
 */
package app.repository

object NonNullStringSink : (kotlin.String) -> Unit {
    override fun invoke(it: String) {
    }
}
