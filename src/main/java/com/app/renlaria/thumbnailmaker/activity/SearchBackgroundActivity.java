package com.app.renlaria.thumbnailmaker.activity;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.databinding.SearchBackgroundBinding;
import app.model.ImageModel;

/** Skeleton of the background search screen (helper "picker" writes it). */
public class SearchBackgroundActivity extends AppCompatActivity {
    public static int REQUEST_CROP;
    public static int searchCode;
    public SearchBackgroundBinding binding;
    public ArrayList<ImageModel> results = new ArrayList<>();
    public Uri outputUri;
    public int imageWidth;
    public String cropRatio;
    public boolean returnResult;

    public void updateCropSize(int height, int width) {
    }
}
