/*
 * Builds the fixed list of rows for a personal settings screen when the fragment is constructed,
 * storing it in the inherited item field. Header rows carry a title but no icon or action. Rows
 * whose title is -1, -2 or -3 have neither icon nor action and sit between the groups. Sound and
 * vibrate have no action. Every other row gets either a HostDetailClickListener or a
 * PersonalItemAction together with an index.
 */
package app.home

import com.alnonix.lmiotappv4.R
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.data.alnonix.PersonalItem

open class PersonalFragment : HostDetailHiltFragment() {

    companion object {
        const val NONE = 0
    }

    init {
        // item is assigned the same list object before any rows are added, so it holds every row
        // added below.
        val items = ArrayList<PersonalItem>().also { item = it }
        items.add(PersonalItem(R.string.personal_group_title_security, -1, null))
        // Each action class numbers its own rows from 0. HostDetailClickListener uses 0 to 4 and
        // PersonalItemAction uses 0 to 4, so adding a row shifts only that class's indices.
        items.add(PersonalItem(R.string.personal_item_bind, R.drawable.ic_fragment_personal_phone, HostDetailClickListener(this, 0)))
        items.add(PersonalItem(R.string.personal_item_lock, R.drawable.ic_fragment_personal_lock, PersonalItemAction(this, 0)))
        // The three between-group rows use distinct negative titles, -1, -2 and -3.
        items.add(PersonalItem(-1, -1, null))
        items.add(PersonalItem(R.string.personal_group_title_setting, -1, null))
        items.add(PersonalItem(R.string.personal_item_sound, R.drawable.ic_fragment_personal_sound, null))
        items.add(PersonalItem(R.string.personal_item_vibrate, R.drawable.ic_fragment_personal_vibrate, null))
        items.add(PersonalItem(R.string.personal_item_settings, R.drawable.ic_fragment_personal_setting, HostDetailClickListener(this, 1)))
        items.add(PersonalItem(-2, -1, null))
        items.add(PersonalItem(R.string.personal_group_title_host, -1, null))
        items.add(PersonalItem(R.string.personal_item_devices, R.drawable.ic_fragment_personal_device, PersonalItemAction(this, 1)))
        // Added only when the config supports WiFi BLE devices. Its index 4 does not depend on the
        // row's place in the list, but leaving it out moves every later row up one position.
        if (DeviceIdentity.getConfig().supportWiFiBleDevice) items.add(PersonalItem(R.string.personal_item_ble_devices, R.drawable.ic_fragment_personal_device, PersonalItemAction(this, 4)))
        items.add(PersonalItem(R.string.personal_item_scenes, R.drawable.ic_fragment_personal_scene, HostDetailClickListener(this, 2)))
        items.add(PersonalItem(R.string.personal_item_message, R.drawable.ic_fragment_personal_message, PersonalItemAction(this, 2)))
        items.add(PersonalItem(-3, -1, null))
        items.add(PersonalItem(R.string.personal_group_title_about, -1, null))
        items.add(PersonalItem(R.string.personal_item_apk_download, R.drawable.ic_fragment_personal_update, HostDetailClickListener(this, 3)))
        items.add(PersonalItem(R.string.personal_item_help_center, R.drawable.ic_fragment_personal_help, PersonalItemAction(this, 3)))
        items.add(PersonalItem(R.string.personal_item_version, R.drawable.ic_fragment_personal_about, HostDetailClickListener(this, 4)))
    }
}
