/*
 * Keeps eighteen view slots plus an aspect ratio string and a pixel size for a preview, starting
 * at "1280:720" with 1280 by 720. Callers fill the public layer fields directly. showOnly then
 * hides every filled slot and applies a visibility to one view, and reset drops every reference
 * and zeroes the size. Slots are read when showOnly runs, so views assigned later are not touched
 * by an earlier call.
 */
package app.model;

import android.view.View;

import intrinsics.KotlinIntrinsics;

public final class PreviewViews {
    /**
     * Any slot may stay null; showOnly skips unset ones.
     */
    public View layer10;
    public View layer11;
    public View layer12;
    public View layer13;
    public View layer14;
    public View layer15;
    public View layer16;
    public View layer17;
    public View layer18;
    public View layer1;
    public View layer2;
    public View layer3;
    public View layer4;
    public View layer5;
    public View layer6;
    public View layer7;
    public View layer8;
    public View layer9;

    /**
     * The defaults agree: the ratio string states the same width and height as the two int fields.
     */
    public String aspectRatio = "1280:720";
    public int width = 1280;
    public int height = 720;


    /**
     * Drops all eighteen view references and clears the ratio and size. After this, showOnly
     * changes only the view passed to it.
     */
    public final void reset() {
        layer1 = null;
        layer2 = null;
        layer3 = null;
        layer4 = null;
        layer5 = null;
        layer6 = null;
        layer7 = null;
        layer8 = null;
        layer9 = null;
        layer10 = null;
        layer11 = null;
        layer12 = null;
        layer13 = null;
        layer14 = null;
        layer15 = null;
        layer16 = null;
        layer17 = null;
        layer18 = null;
        aspectRatio = "";
        width = 0;
        height = 0;
    }

    /**
     * Replaces only the ratio string; width and height are left unchanged, so callers must keep
     * them in step.
     */
    public final void setAspectRatio(String value) {
        KotlinIntrinsics.checkNotNullParameter(value, "<set-?>");
        this.aspectRatio = value;
    }

    // Hides every layer, then applies the given visibility to the chosen view.
    public final void showOnly(int visibility, View view) {
        // 8 is View.GONE, so hidden layers also give up their layout space. Each slot is read into
        // a local and null-checked so empty slots are skipped.
        View view1 = this.layer1;
        if (view1 != null) {
            view1.setVisibility(8);
        }
        View view2 = this.layer2;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        View view3 = this.layer3;
        if (view3 != null) {
            view3.setVisibility(8);
        }
        View view4 = this.layer4;
        if (view4 != null) {
            view4.setVisibility(8);
        }
        View view5 = this.layer5;
        if (view5 != null) {
            view5.setVisibility(8);
        }
        View view6 = this.layer6;
        if (view6 != null) {
            view6.setVisibility(8);
        }
        View view7 = this.layer7;
        if (view7 != null) {
            view7.setVisibility(8);
        }
        View view8 = this.layer8;
        if (view8 != null) {
            view8.setVisibility(8);
        }
        View view9 = this.layer9;
        if (view9 != null) {
            view9.setVisibility(8);
        }
        View view10 = this.layer10;
        if (view10 != null) {
            view10.setVisibility(8);
        }
        View view11 = this.layer11;
        if (view11 != null) {
            view11.setVisibility(8);
        }
        View view12 = this.layer12;
        if (view12 != null) {
            view12.setVisibility(8);
        }
        View view13 = this.layer13;
        if (view13 != null) {
            view13.setVisibility(8);
        }
        View view14 = this.layer14;
        if (view14 != null) {
            view14.setVisibility(8);
        }
        View view15 = this.layer15;
        if (view15 != null) {
            view15.setVisibility(8);
        }
        View view16 = this.layer16;
        if (view16 != null) {
            view16.setVisibility(8);
        }
        View view17 = this.layer17;
        if (view17 != null) {
            view17.setVisibility(8);
        }
        View view18 = this.layer18;
        if (view18 != null) {
            view18.setVisibility(8);
        }
        // Runs after the hiding so that, when the chosen view is one of the layers, its new
        // visibility wins. showOnly(0, layer3) ends with layer3 visible (0 is View.VISIBLE) and
        // the other seventeen gone. A null view leaves every layer hidden.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
