/*
 * A singleton function object, usable wherever a (String) -> Unit is expected.
 */
package app.repository2

object StringNullCheckLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
