/*
 * Asks for a date in an AlertDialog holding a DatePicker seeded from selectedDate. OK writes the
 * picked day back to selectedDate and then calls the listener, which reads it through
 * getSelectedDate; Cancel only closes the dialog and leaves selectedDate unchanged.
 */
package app.core.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.DialogBase;

import java.util.Calendar;
import java.util.Date;

/**
 * The send-date picker of the create-order screen: a date picker with OK; OK hands the chosen date to the listener.
 */
public final class DatePickerDialog extends DialogBase {

    public interface OnDateSelectedListener {
        void onDateCompleted(DialogFragment dialogFragment);
    }

    public OnDateSelectedListener listener;

    /**
     * This defaults to now; set it before showing the dialog to preselect another day.
     */
    public Date selectedDate = new Date();

    public final Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker datePicker = new DatePicker(requireContext());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // Calendar.MONTH is zero-based like DatePicker's month, so the value passes straight
        // through.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(requireContext())
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starting from now and setting only year, month and day keeps the current
                        // time of day, so the stored date is not midnight.
                        Calendar chosen = Calendar.getInstance();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        selectedDate = chosen.getTime();
                        if (listener != null) {
                            // The fragment itself is passed so the listener can read
                            // getSelectedDate from it.
                            listener.onDateCompleted(DatePickerDialog.this);
                        }
                    }
                })
                .create();
    }
}
