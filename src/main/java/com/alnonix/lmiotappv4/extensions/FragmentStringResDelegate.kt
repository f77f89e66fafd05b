/*
 * Resolves a string resource from the fragment on first read and caches it, so the first read must
 * happen once the fragment is attached.
 */
package com.alnonix.lmiotappv4.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class FragmentStringResDelegate(
    private val fragment: Fragment,
    @StringRes private val stringResId: Int
) : Lazy<String> {

    private var _value: Any? = null

    override val value: String
        get() {
            if (_value == null) {
                _value = fragment.getString(stringResId)
            }
            return _value as String
        }

    override fun isInitialized(): Boolean {
        return _value != null
    }
}
