/*
 * Describes each kind of third-party host user with an icon drawable, a display-name string
 * resource and the SDK's ThirdPartyUserType value.
 */
package app.device

import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType

/**
 * Icons are shared, with three entries using the speaker icon, and both tm and phone carry
 * ThirdPartyUserType.TM, so a lookup by type alone cannot tell those two apart.
 */
enum class HostUserType(
    val iconResId: Int,
    val nameResId: Int,
    val type: ThirdPartyUserType
) {

    // 小度
    xiaodu(
        R.drawable.ic_host_user_speaker,
        R.string.host_users_type_xiaodu,
        ThirdPartyUserType.XIAO_DU
    ),

    // 天猫
    tm(
        R.drawable.ic_host_user_speaker,
        R.string.host_users_type_tm,
        ThirdPartyUserType.TM
    ),

    // 叮咚
    dingdong(
        R.drawable.ic_host_user_speaker,
        R.string.host_users_type_dingdong,
        ThirdPartyUserType.DING_DONG
    ),

    // 小白
    xiaobai(
        R.drawable.ic_host_user_robot,
        R.string.host_users_type_xiaobai,
        ThirdPartyUserType.XIAO_BAI
    ),

    // 背景音乐
    bgmusic(
        R.drawable.ic_host_user_background_music,
        R.string.host_users_type_bgmusic,
        ThirdPartyUserType.BG_MUSIC
    ),

    // 魔镜
    mz(
        R.drawable.ic_host_user_mirror,
        R.string.host_users_type_mz,
        ThirdPartyUserType.MJ
    ),

    // 手机
    phone(
        R.drawable.ic_host_user_phone,
        R.string.host_users_type_phone,
        ThirdPartyUserType.TM
    );

    /**
     * The empty companion gives extension functions a HostUserType.Companion receiver to attach
     * to.
     */
    companion object
}
