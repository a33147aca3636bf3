/*
 * Bundles a gravity value, a text label and a list of background items into a value object with
 * field-wise equals, hashCode and toString.
 */
package app.model;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class Snap {
    public final ArrayList<BackgroundItem> backgroundImages;
    public final int gravity;
    public final String text;

    /**
     * text and the list are checked at construction; all three fields are final afterwards.
     */
    public Snap(int gravity, String text, ArrayList<BackgroundItem> backgroundImages) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        KotlinIntrinsics.checkNotNullParameter(backgroundImages, "backgroundImages");
        this.gravity = gravity;
        this.text = text;
        this.backgroundImages = backgroundImages;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snap)) {
            return false;
        }
        Snap snap = (Snap) obj;
        if (this.gravity != snap.gravity) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.text, snap.text)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.backgroundImages, snap.backgroundImages)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from gravity * 31, folds in text through HashCodes.combine, then adds the list's
     * hash; gravity 2 gives the seed 62. It reads the same three fields that equals compares.
     */
    public int hashCode() {
        return this.backgroundImages.hashCode() + app.hashing.HashCodes.combine(this.text, this.gravity * 31, 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Snap(gravity=");
        builder.append(this.gravity);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", backgroundImages=");
        builder.append(this.backgroundImages);
        builder.append(')');
        return builder.toString();
    }
}
