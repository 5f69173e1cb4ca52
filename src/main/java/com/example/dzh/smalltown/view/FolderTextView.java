/*
 * TextView that switches between four ellipsized lines and its full text on each tap, keeping the
 * current state in folded.
 */
package com.example.dzh.smalltown.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的文字：默认只显示 4 行，末尾省略，点击展开全文，再点击收起
 */
public class FolderTextView extends TextView {
    /**
     * 折叠时显示的行数，与详情页改用本控件的条件（超过 4 行）一致
     */
    private static final int FOLD_LINES = 4;
    private boolean folded = true;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLD_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                folded = !folded;
                // Integer.MAX_VALUE lifts the line limit; folded must start true to match the four
                // lines set in the constructor.
                setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
