/*
 * Builds four numeric fields side by side in code, each limited to one character, and moves focus
 * to the next field once a digit is entered. getText joins whatever the fields hold, so a partly
 * filled code comes back shorter than four characters.
 */
package com.solbezo.greatestgame.view;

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
 * Entry for a 4-digit code: one box a digit, focus moving on to the next box as digits are typed.
 */
public class SegmentedCode extends LinearLayout {

    /**
     * Sets both how many boxes are made and where the focus chain ends.
     */
    private static final int DIGITS = 4;

    private EditText[] segments = new EditText[DIGITS];

    public SegmentedCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DIGITS; i++) {
            // next is the index of the box after this one; for the last box it equals DIGITS.
            final int next = i + 1;
            EditText segment = new EditText(context);
            segment.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter caps each box at one character, so pasting several digits keeps
            // only the first.
            segment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            segment.setGravity(Gravity.CENTER);
            segment.setEms(1);
            segment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box holds a digit, so deleting back to empty
                    // leaves focus here. For the fourth box next is 4, so no move is tried and
                    // segments is never indexed past its end.
                    if (s.length() == 1 && next < DIGITS) {
                        segments[next].requestFocus();
                    }
                }
            });
            // The watcher looks up segments[next] only when a digit is typed, which is after all
            // four boxes exist and are stored.
            segments[i] = segment;
            addView(segment);
        }
    }

    /**
     * The digits typed so far, in order.
     */
    public String getText() {
        StringBuilder code = new StringBuilder();
        for (EditText segment : segments) {
            // An empty box adds nothing, so boxes filled as 1, empty, 3, 4 give "134" and the gap
            // is lost.
            code.append(segment.getText());
        }
        return code.toString();
    }
}
