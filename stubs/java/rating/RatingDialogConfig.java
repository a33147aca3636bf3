package rating;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the rating-dialog library's settings, handed to RatingDialog as its "data"
 * argument. The constructor takes the library's parameter list; with every default bit set (as the
 * app calls it) each setting starts at its default.
 */
public final class RatingDialogConfig implements Serializable {
    public DialogText title = new DialogText("Rate this app");
    public DialogText description = new DialogText("");
    public DialogText submitButtonText = new DialogText("Submit");
    public DialogText cancelButtonText = new DialogText("Cancel");
    public DialogText laterButtonText = new DialogText("Later");
    public DialogText hint = new DialogText("");
    public ArrayList<String> ratingLabels = new ArrayList<>();
    public int maxRating = 5;
    public int defaultRating;
    public boolean commentEnabled = true;
    public int starColor;
    public int noteTextColor;
    public int titleTextColor;
    public int descriptionTextColor;
    public int hintTextColor;
    public int windowAnimation;
    public Boolean cancelableOnTouchOutside = Boolean.TRUE;
    public Boolean cancelable = Boolean.TRUE;

    public RatingDialogConfig(int p0, int p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7,
            Object p8, boolean p9, int p10, int p11, int p12, int p13, int p14, int p15, int p16, int p17,
            Object p18, Object p19, Object p20, int defaults) {
    }
}
