/*
 * Callback contract that hands a clicked View to whoever implements it.
 */
package callbacks;

import android.view.View;

public interface ViewListener {

    void onViewClicked(View view);
}
