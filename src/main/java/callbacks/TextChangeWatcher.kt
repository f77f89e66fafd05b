/*
 * Adapts a single callback to TextWatcher, forwarding the full current text on every change; the
 * before and after hooks do nothing.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(
    private val onChanged: (CharSequence) -> Unit,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onChanged(s)
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
