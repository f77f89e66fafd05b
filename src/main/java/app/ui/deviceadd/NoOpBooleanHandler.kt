/*
 * Supplies a Boolean callback that ignores its argument, for places where a toggle handler is
 * required.
 */
package app.ui.deviceadd

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
    }
}
