package com.brirelia.fangwa.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take digits with one decimal point and at most two decimals.
 */
public class MoneyValueFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("[0-9]*(\\.[0-9]{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        return null;
    }
}
