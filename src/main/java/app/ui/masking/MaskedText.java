/*
 * Character sequence that keeps the real text's length but shows none of its content.
 */
package app.ui.masking;

public class MaskedText implements CharSequence {

    public CharSequence text;

    public MaskedText(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    // Every character is shown as a mask character.
    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Slicing the real text keeps lengths right: subSequence(1, 3) of "secret" has length 2
        // and reads "**".
        return new MaskedText(this.text.subSequence(start, end));
    }
}
