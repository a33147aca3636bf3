package rating;

import java.io.Serializable;

/**
 * Stand-in for the rating-dialog library's text setting: a literal text, or a string resource when
 * textResId is not 0.
 */
public final class DialogText implements Serializable {
    public String text;
    public int textResId;

    public DialogText(String text) {
        this.text = text;
    }

    public String get(android.content.Context context) {
        return textResId != 0 ? context.getString(textResId) : text;
    }
}
