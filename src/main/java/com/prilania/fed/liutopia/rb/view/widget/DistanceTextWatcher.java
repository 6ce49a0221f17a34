/*
 * Constrains an EditText's numeric input as it is typed: it caps the value at max, limits decimal
 * places to digits, and rewrites a lone "." or a leading zero. When this watcher is attached to
 * the same field it was given, each correction made through setText runs the watcher again on the
 * corrected text.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prilania.fed.base.view.utils.CheckUtils;

public class DistanceTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Defaults allow values up to 10000 with two decimal places; both setters return this so they
     * can be chained.
     */
    private int max = 10000;
    private int digits = 2;

    public DistanceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public DistanceTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }
    public DistanceTextWatcher setMax(int max) {
        this.max = max;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (CheckUtils.isEmpty(s.toString())) return;
        // a lone "." is not a number; it is turned into "0." below
        if (!s.toString().trim().equals(".") && Double.valueOf(s.toString())>max) {
            // Example: "12000" with the default max becomes "10000".
            editText.setText(""+max);
            return;
        }
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > digits) {
            // Example: with two digits, "3.456" is cut to end one past the dot plus two
            // characters, giving "3.45".
            s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
            editText.setText(s);
            editText.setSelection(s.length());
        }

        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading zero may only be followed by a dot: "05" becomes "0" with the cursor after it.
        if (s.toString().startsWith("0") &&
                s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
