/*
 * Validates the width and height typed into a custom-size dialog and, when both are in range,
 * stores them in the shared reference view holder and opens the editor. Blank input is ignored.
 * Values above 3000 or below 100 mark the first offending field with an error and show a toast.
 * Text that is not an integer is caught and only logged. The stored width:height ratio is what the
 * crop setup later splits to lock its aspect ratio.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import intrinsics.KotlinIntrinsics;
import kotlin.text.StringsKt;

public final class SizeInputClickListener implements View.OnClickListener {
    public final EditText widthField;
    public final EditText heightField;
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final NewHomeActivity homeActivity;

    public SizeInputClickListener(EditText widthField, EditText heightField, androidx.appcompat.app.AlertDialog alertDialog, NewHomeActivity homeActivity) {
        this.widthField = widthField;
        this.heightField = heightField;
        this.alertDialog = alertDialog;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText widthField = this.widthField;
        EditText heightField = this.heightField;
        androidx.appcompat.app.AlertDialog alertDialog = this.alertDialog;
        NewHomeActivity homeActivity = this.homeActivity;
        int homeFlag = NewHomeActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(widthField, "$editText");
        KotlinIntrinsics.checkNotNullParameter(heightField, "$editText2");
        KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        KotlinIntrinsics.checkNotNullParameter(homeActivity, "this$0");

        String widthText = widthField.getText().toString();
        String heightText = heightField.getText().toString();

        // If either field is blank, the click returns with no message and leaves the dialog open.
        if (StringsKt.isBlank(widthText) || StringsKt.isBlank(heightText))
            return;

        try {
            // The upper limit is checked before the lower one, so width 50 and height 4000 report
            // the height maximum, not the width minimum.
            if (Integer.parseInt(widthText) > 3000 || Integer.parseInt(heightText) > 3000) {
                String errorMsg;
                // Width is reported first; with both above 3000, only the width field gets an
                // error.
                if (Integer.parseInt(widthText) > 3000) {
                    widthField.setError(homeActivity.getResources().getString(R.string.max_width_is_3000));
                    errorMsg = homeActivity.getResources().getString(R.string.max_width_limit_is_3000);
                } else if (Integer.parseInt(heightText) > 3000) {
                    heightField.setError(homeActivity.getResources().getString(R.string.max_height_is_3000));
                    errorMsg = homeActivity.getResources().getString(R.string.max_height_limit_is_3000);
                } else
                    return;

                Toast.makeText(homeActivity, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }

            // Both bounds are inclusive: 100 and 3000 pass, 99 and 3001 do not.
            if (Integer.parseInt(widthText) >= 100 && Integer.parseInt(heightText) >= 100) {
                if (alertDialog.isShowing()) alertDialog.dismiss();
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                companion.getInstance2().getRefViewHold().width = Integer.parseInt(widthText);
                companion.getInstance2().getRefViewHold().height = Integer.parseInt(heightText);
                // The ratio is the raw input joined by a colon, e.g. 1280 and 720 give "1280:720",
                // not a reduced form.
                companion.getInstance2().getRefViewHold().setAspectRatio(widthText + ":" + heightText);
                homeActivity.openEditor(1);
                return;
            }

            String errorMsg;
            // Negative values such as -5 also land here, since they parse and are below 100.
            if (Integer.parseInt(widthText) < 100) {
                widthField.setError(homeActivity.getResources().getString(R.string.minimum_width_is_100));
                errorMsg = homeActivity.getResources().getString(R.string.minimum_width_limit_is_100);
            } else if (Integer.parseInt(heightText) < 100) {
                heightField.setError(homeActivity.getResources().getString(R.string.minimum_height_100));
                errorMsg = homeActivity.getResources().getString(R.string.minimum_height_limit_is_100);
            } else
                return;

            Toast.makeText(homeActivity, errorMsg, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
