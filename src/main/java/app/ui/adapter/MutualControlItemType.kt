package app.ui.adapter

/**
 * Row kinds of PendingTaskAdapter; the ordinal is the view type.
 */
enum class MutualControlItemType {
    DEVICE_KEYBOARD, DEVICE_GATEWAY, NAME, MESSAGE
}
