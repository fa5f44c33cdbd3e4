/*
 * Android input filter that accepts an edit only if the whole resulting text still reads as a
 * decimal with limited integer and fractional digits.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        // optional minus sign, up to integerDigits digits and up to decimalDigits decimals; empty or a lone "." also match
        this.pattern = Pattern.compile("-?[0-9]{0," + integerDigits + "}+((\\.[0-9]{0," + decimalDigits + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        String sourceText = source.subSequence(start, end).toString();
        // The candidate is the old text with the replaced range swapped for the new input. For
        // example, with two decimals, typing 6 after 123.45 gives 123.456, which does not match.
        Matcher matcher = this.pattern.matcher(dest.subSequence(0, dstart).toString() + sourceText + dest.subSequence(dend, dest.length()).toString());
        if (matcher.matches()) {
            // Returning null keeps the edit exactly as proposed.
            return null;
        }
        // On rejection, an insertion is replaced by nothing, while a deletion (empty source)
        // returns the removed text so it stays. With two integer digits, deleting the dot from
        // 12.5 would give 125, so the dot is put back.
        return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : "";
    }

    public DecimalInputFilter(int integerDigits, int decimalDigits, int defaultsMask) {
        // bit 1 selects 7 integer digits, bit 2 selects 2 decimals
        this((defaultsMask & 1) != 0 ? 7 : integerDigits, (defaultsMask & 2) != 0 ? 2 : decimalDigits);
    }
}
