/*
 * Callback that takes a Float and an Int and ignores both.
 */
package app.ui.listeners

object NoOpFloatIntCallback : (Float, Int) -> Unit {
    override fun invoke(p1: Float, p2: Int) = Unit
}
