/*
 * Maps status names to a pair of Android string resources: a main text and a second text. fromName
 * turns a raw name into a constant by adding a leading underscore and falls back to UN_KNOW for
 * any name without a match. The Android framework is not touched here; callers resolve the IDs.
 */
package app.device

import com.alnonix.lmiotappv4.R

/**
 * textResId is the main message; nbTextRestId is the second text, which some constants set to
 * R.string.empty.
 */
enum class LockState(val textResId: Int, val nbTextRestId: Int) {
    _00(R.string.device_lock_lock_00, R.string.device_lock_lock_way_00),
    _01(R.string.device_lock_lock_01, R.string.device_lock_lock_way_01),
    _02(R.string.device_lock_lock_02, R.string.device_lock_lock_way_02),
    _03(R.string.device_lock_lock_03, R.string.device_lock_lock_way_03),
    _04(R.string.device_lock_lock_04, R.string.device_lock_lock_way_04),
    _05(R.string.device_lock_lock_05, R.string.device_lock_lock_way_05),
    _06(R.string.device_lock_lock_06, R.string.device_lock_lock_way_06),
    _07(R.string.device_lock_lock_07, R.string.device_lock_lock_way_07),
    _08(R.string.device_lock_lock_08, R.string.device_lock_lock_way_08),
    _09(R.string.device_lock_lock_09, R.string.device_lock_lock_way_09),
    /**
     * Constant names go up in hex while the resource suffixes go up in decimal, so _0A pairs with
     * the resources ending in 10 and _11 with those ending in 17.
     */
    _0A(R.string.device_lock_lock_10, R.string.device_lock_lock_way_10),
    _0B(R.string.device_lock_lock_11, R.string.device_lock_lock_way_11),
    _0C(R.string.device_lock_lock_12, R.string.device_lock_lock_way_12),
    _0D(R.string.device_lock_lock_13, R.string.device_lock_lock_way_13),
    _0E(R.string.device_lock_lock_14, R.string.device_lock_lock_way_14),
    _0F(R.string.device_lock_lock_15, R.string.device_lock_lock_way_15),
    _10(R.string.device_lock_lock_16, R.string.device_lock_lock_way_16),
    _11(R.string.device_lock_lock_17, R.string.device_lock_lock_way_17),
    /**
     * These three have no second text and use R.string.empty for it.
     */
    _thread(R.string.device_lock_threat, R.string.empty),
    _unlock(R.string.device_lock_unlock_success, R.string.empty),
    _lock(R.string.device_lock_lock_success, R.string.empty),
    /**
     * Warning constants use the same resource for both fields, so either lookup gives the same
     * text.
     */
    _0001(R.string.device_lock_lock_warn_0001, R.string.device_lock_lock_warn_0001),
    _0002(R.string.device_lock_lock_warn_0002, R.string.device_lock_lock_warn_0002),
    _0003(R.string.device_lock_lock_warn_0003, R.string.device_lock_lock_warn_0003),
    _0004(R.string.device_lock_lock_warn_0004, R.string.device_lock_lock_warn_0004),
    _0005(R.string.device_lock_lock_warn_0005, R.string.device_lock_lock_warn_0005),
    _0006(R.string.device_lock_lock_warn_0006, R.string.device_lock_lock_warn_0006),
    _0007(R.string.device_lock_lock_warn_0007, R.string.device_lock_lock_warn_0007),
    _0008(R.string.device_lock_lock_warn_0008, R.string.device_lock_lock_warn_0008),
    _0010(R.string.device_lock_lock_warn_0010, R.string.device_lock_lock_warn_0010),
    _0020(R.string.device_lock_lock_warn_0020, R.string.device_lock_lock_warn_0020),
    /**
     * Fallback for unmatched names; both fields are R.string.empty.
     */
    UN_KNOW(R.string.empty, R.string.empty);

    companion object {
        fun fromName(name: String): LockState {
            // Constant names carry a leading underscore
            return try {
                // valueOf matches exactly and is case-sensitive, so "0a" gives UN_KNOW, not _0A.
                // An empty name becomes "_", which also gives UN_KNOW.
                LockState.valueOf("_$name")
            } catch (e: IllegalArgumentException) {
                UN_KNOW
            }
        }

    }

}
