package app.ui

/**
 * A value (null on failure) with the list position it belongs to, as the auto and freeze tasks
 * emit it for one row.
 */
class PositionedValue<T>(val value: T?, val position: Int)
