package com.yalantis.ucrop;

import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for uCrop's UCrop (uCrop is not served): the extra keys that the callers put on the
 * intent for {@link UCropActivity} and read from its result, and the options bundle.
 */
public class UCrop {
    public static final int RESULT_ERROR = 96;

    private static final String PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = PREFIX + ".OffsetY";
    public static final String EXTRA_ERROR = PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = PREFIX + ".AspectRatioY";

    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = PREFIX + ".CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = PREFIX + ".CompressionQuality";
        public static final String EXTRA_TOOL_BAR_COLOR = PREFIX + ".ToolbarColor";
        public static final String EXTRA_FREE_STYLE_CROP = PREFIX + ".FreeStyleCrop";
        public static final String EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = PREFIX + ".AspectRatioSelectedByDefault";
        public static final String EXTRA_ASPECT_RATIO_OPTIONS = PREFIX + ".AspectRatioOptions";

        public final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        /**
         * Unlike uCrop's Options, which throws IllegalArgumentException when selectedByDefault is
         * not less than the number of ratios given, this stub stores any index, and the crop
         * screen clamps it when it reads it.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            mOptionBundle.putInt(EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, selectedByDefault);
            mOptionBundle.putParcelableArrayList(EXTRA_ASPECT_RATIO_OPTIONS, new ArrayList<>(Arrays.asList(ratios)));
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }
    }
}
