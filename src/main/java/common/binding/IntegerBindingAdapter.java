package common.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The app's own data-binding adapters (missing from the tree; written from their callers in the generated bindings).
 */
public final class IntegerBindingAdapter {

    private IntegerBindingAdapter() {
    }

    /** The number typed in the view, or null when it holds none. */
    public static Integer getIntText(TextView view) {
        String text = view.getText() == null ? "" : view.getText().toString().trim();
        try {
            return text.isEmpty() ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Shows the number (blank for null), leaving the text alone when it already says so. */
    public static void setIntText(TextView view, Integer value) {
        Integer current = getIntText(view);
        if (value == null ? current != null : !value.equals(current)) {
            view.setText(value == null ? "" : String.valueOf(value));
        }
    }

    /** The decimal number typed in the view, or null when it holds none (e.g. the customer's insurance rate). */
    public static Double getDoubleText(TextView view) {
        String text = view.getText() == null ? "" : view.getText().toString().trim();
        try {
            return text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** getDoubleText under the name WaybillFeeBinding calls it by. */
    public static Double getDouble(TextView view) {
        return getDoubleText(view);
    }

    /** Shows the decimal number (blank for null), leaving the text alone when it already says so. */
    public static void setDoubleText(TextView view, Double value) {
        Double current = getDoubleText(view);
        if (value == null ? current != null : !value.equals(current)) {
            view.setText(value == null ? "" : new java.math.BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString());
        }
    }

    /**
     * The layouts' isGone adapter: GONE when true, VISIBLE otherwise (its callers pass the negated flag, e.g.
     * OrderDetailBindingImpl gives the pay button !order.canPay and the remark !order.hasRemark).
     */
    public static void setVisible(View view, Boolean gone) {
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }
}
