/*
 * Shows a quote as a plain message with an OK button. newInstance stores the Quote as a Parcelable
 * argument and onCreateDialog reads it back, so the quote survives the fragment being recreated.
 */
package app.core.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import app.ui.dialog.DialogBase;

import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms_hg.R;

/**
 * Shows the quote the server computed for the order being typed in (total, basic, delivery, handling, management fees).
 */
public final class QuoteDialog extends DialogBase {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final QuoteDialog newInstance(Quote quote) {
            QuoteDialog dialog = new QuoteDialog();
            Bundle args = new Bundle();
            args.putParcelable("quote", quote);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only newInstance sets this argument; without it the value is null and the getters below
        // throw.
        Quote quote = requireArguments().getParcelable("quote");
        // The five fee strings fill quote_detail_x in this order: total, basic, delivery,
        // handling, management.
        String message = getString(R.string.quote_detail_x, quote.getTotalFeeStr(), quote.getBasicFeeStr(),
                quote.getDeliveryFeeStr(), quote.getHandleFeeStr(), quote.getManageFeeStr());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.query_quote)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
