// Stand-in for the travijuu NumberPicker library, written for this project; not the library's code.
package com.travijuu.numberpicker.library;

public final class Interface {

    private Interface() {
    }

    /** Called after the user changed the value with the minus / plus buttons. */
    public interface ValueChangedListener {
        void valueChanged(int value, Enums.ActionEnum action);
    }
}
