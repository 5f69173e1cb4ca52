/*
 * Horizontal row of six single-digit EditTexts built in the constructor. Each box gets an equal
 * share of the width, numeric input and a one-character limit. Each also gets a watcher that moves
 * focus to the next box once it holds a digit.
 */
package com.example.dzh.smalltown.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 一排 6 个一位数字的输入框（门锁密码），输入一位后焦点移到下一个框。
 * 子 View 只有这些 EditText，读取时按顺序拼起各框的文字。
 */
public class VerificationCodeView extends LinearLayout {
    /**
     * 密码位数
     */
    private static final int CODE_LENGTH = 6;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText editText = new EditText(context);
            // Width 0 with weight 1 splits the row equally among the six boxes.
            editText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The last box, index 5, has no next box; clearing a box leaves focus where it
                    // is.
                    if (s.length() == 1 && index < CODE_LENGTH - 1) {
                        // Child index equals box index because addView below adds the boxes in
                        // loop order.
                        getChildAt(index + 1).requestFocus();
                    }
                }
            });
            addView(editText);
        }
    }
}
