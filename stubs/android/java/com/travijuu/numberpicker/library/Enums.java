// Stand-in for the travijuu NumberPicker library, written for this project; not the library's code.
package com.travijuu.numberpicker.library;

public final class Enums {

    private Enums() {
    }

    /** How the value changed. */
    public enum ActionEnum {
        INCREMENT, DECREMENT, MANUAL
    }
}
