/*
 * Compares an EditText's current text to a string exactly, with case and spaces counted.
 */
package app.util;

import android.widget.EditText;

public class EditTextValidator {

    public static boolean isTextEqual(EditText edit, String text) {
        return edit.getText().toString().equals(text);
    }
}
