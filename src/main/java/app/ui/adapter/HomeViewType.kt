/*
 * Row kinds for the home list; their ordinals serve as view types.
 */
package app.ui.adapter

enum class HomeViewType {
    DEVICE, SCENE, AREA, MESSAGE, SECURITY, PARTITION, ALL_ON, ALL_OFF, IMPORT
}
