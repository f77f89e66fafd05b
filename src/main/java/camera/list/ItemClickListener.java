/*
 * Callback for a row click, given the clicked view and the row position.
 */
package camera.list;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
