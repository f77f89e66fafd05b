/*
 * Callback that takes a Double and an Int and ignores both.
 */
package app.ui.listeners

object NoOpDoubleIntCallback : (Double, Int) -> Unit {
    override fun invoke(p1: Double, p2: Int) = Unit
}
