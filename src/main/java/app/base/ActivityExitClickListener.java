/*
 * Dialog button listener that exits the app: any button press passes the activity given at
 * construction to MainActivity.exit.
 */
package app.base;

import android.content.DialogInterface;

import com.jalvera.dlms.ui.MainActivity;

public final class ActivityExitClickListener implements DialogInterface.OnClickListener {

    public ActivityExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.exit(this.activity);
    }

    public final MainActivity activity;
}
