/*
 * Lets list items report which HomeViewType their view holder should use.
 */
package app.ui.adapter

interface TypedListItem {
    val viewHolderType: HomeViewType
}
