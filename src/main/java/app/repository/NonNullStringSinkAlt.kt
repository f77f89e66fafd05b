/*
 * A second function object that takes a string and ignores it.
 */
package app.repository

object NonNullStringSinkAlt : (kotlin.String) -> Unit {
    override fun invoke(it: String) {
    }
}
