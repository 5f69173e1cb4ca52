/*
 * EditText whose getDoublePrice parses the trimmed text as a double.
 */
package com.example.dzh.smalltown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 金额输入框
 */
public class PriceEditText extends EditText {

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 输入的金额；不是数字时为 0
     */
    public double getDoublePrice() {
        // Empty and non-numeric text both give 0, so callers cannot tell them apart from a typed
        // 0.
        try {
            return Double.parseDouble(getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
