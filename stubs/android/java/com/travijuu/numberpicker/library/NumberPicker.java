// Stand-in for the travijuu NumberPicker library, written for this project; not the library's code.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal minus / value / plus widget built in code.
 * Children: 0 = minus Button, 1 = value TextView, 2 = plus Button. The value stays in 0..999.
 */
public class NumberPicker extends LinearLayout {

    private static final int MIN = 0;
    private static final int MAX = 999;

    private Button minusButton;
    private TextView valueView;
    private Button plusButton;
    private int value;
    private Interface.ValueChangedListener valueChangedListener;

    public NumberPicker(Context context) {
        super(context);
        init(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub hands the attributes only to LinearLayout and reads none of the picker's own
        // XML attributes, unlike the library, which takes its limits, start value and step from
        // them; here the range stays 0..999 and each button press steps by exactly 1.
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        minusButton = new Button(context);
        minusButton.setText("-");
        minusButton.setOnClickListener(v -> step(-1));

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);

        plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setOnClickListener(v -> step(1));

        addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        show();
    }

    /** Sets and shows the value (clamped to 0..999) without calling the listener. */
    public void setValue(int newValue) {
        value = Math.max(MIN, Math.min(MAX, newValue));
        show();
    }

    public int getValue() {
        return value;
    }

    public void setValueChangedListener(Interface.ValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    private void step(int delta) {
        int next = value + delta;
        if (next < MIN || next > MAX) {
            return;
        }
        value = next;
        show();
        Interface.ValueChangedListener listener = valueChangedListener;
        if (listener != null) {
            listener.valueChanged(value, delta > 0 ? Enums.ActionEnum.INCREMENT : Enums.ActionEnum.DECREMENT);
        }
    }

    private void show() {
        valueView.setText(String.valueOf(value));
    }
}
