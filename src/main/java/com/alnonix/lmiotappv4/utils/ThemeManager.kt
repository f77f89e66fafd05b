/*
 * Singleton that holds the active Theme and pushes each change to listeners keyed by their
 * LifecycleOwner. Assigning currentTheme notifies every listener in subscribers. The resolve
 * functions read a color attribute from the given context's theme and fall back to the enum's
 * stored color. As a lifecycle observer, it drops an owner's listener once that owner reports
 * ON_STOP.
 */
package com.alnonix.lmiotappv4.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object ThemeManager : LifecycleEventObserver {

    interface ThemeChangeListener {
        fun onThemeChanged(theme: Theme)
    }

    val subscribers: HashMap<LifecycleOwner, ThemeChangeListener> by lazy(
        SubscriberMapFactory
    )

    var currentTheme: Theme = Theme.DEFAULT
        set(value) {
            // Assigning the same theme again returns early, so listeners are only told about real
            // changes.
            if (value == field) return
            field = value

            // Iterates the live HashMap, so a listener must not add or remove subscribers inside
            // onThemeChanged.
            this.subscribers.forEach {
                it.value.onThemeChanged(field)
            }
        }

    @ColorInt
    fun resolvePrimaryColor(context: Context): Int {
        // DEFAULT always yields white without consulting the context. Other themes resolve
        // colorPrimary, following references, and use the enum color if the attribute is absent.
        return when (currentTheme) {
            Theme.DEFAULT -> {
                Color.WHITE
            }
            else -> {
                val typedValue = TypedValue()
                if (context.theme.resolveAttribute(
                        android.R.attr.colorPrimary,
                        typedValue,
                        true
                    )
                ) ContextCompat.getColor(context, typedValue.resourceId)
                else currentTheme.colorPrimary
            }
        }
    }

    @ColorInt
    fun resolveSecondaryColor(context: Context): Int {
        return when (currentTheme) {
            Theme.DEFAULT -> {
                // Same literal as Theme.DEFAULT.colorSecondary, returned without reading the
                // context theme.
                Color.parseColor("#FF03DAC5")
            }
            else -> {
                val typedValue = TypedValue()
                if (context.theme.resolveAttribute(
                        android.R.attr.colorSecondary,
                        typedValue,
                        true
                    )
                ) ContextCompat.getColor(context, typedValue.resourceId)
                else currentTheme.colorSecondary
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Other events are ignored, so a stopped owner gets no further theme changes
                // unless it is added again.
                subscribers.remove(source)
            }
            else -> { }
        }
    }

    /**
     * Serves as the lazy initializer, so the map is created on the first access to subscribers.
     */
    private object SubscriberMapFactory : () -> HashMap<LifecycleOwner, ThemeChangeListener> {
        override fun invoke(): HashMap<LifecycleOwner, ThemeChangeListener> {
            return HashMap()
        }
    }
}
