package com.app.renlaria.thumbnailmaker.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.CreatePosterBinding;
import app.sticker2.Sticker;

/*
 * Compile-only placeholder for the editor screen CreateLogoActivity: the editor issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public class CreateLogoActivity extends AppCompatActivity {
    public static int currentTemplateId;
    public CreatePosterBinding binding;
    public RelativeLayout layStMain;

    public static View getLayerPanel() {
        return null;
    }

    public static Stickers getStickerView() {
        return null;
    }

    public interface Stickers {
        void setShowBorder(boolean show);

        void setShowControls(boolean show);

        void setCurrentSticker(Sticker sticker);
    }

    public View getStickerOptionsLayout() {
        return null;
    }

    public View getTextOptionsLayout() {
        return null;
    }

    public View getTextMenuLayout() {
        return null;
    }

    public View getBackgroundOptionsLayout() {
        return null;
    }

    public View getColorOptionsLayout() {
        return null;
    }

    public View getLayStkrMain() {
        return null;
    }

    public View getLayTextMain() {
        return null;
    }

    public View getLayTextEdit() {
        return null;
    }

    public void showStickerControls() {
    }

    public void addImageSticker(String path) {
    }
}
