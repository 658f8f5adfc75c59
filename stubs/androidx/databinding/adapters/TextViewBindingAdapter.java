// Stand-in for the data-binding runtime's text adapter (androidx.databinding:databinding-adapters).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is already shown, so a cursor or span is not reset for nothing. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof android.text.Spanned || !TextUtils.equals(text, oldText)) {
            view.setText(text);
        }
    }
}
