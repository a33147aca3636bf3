package rating;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the rating-dialog library's dialog: shows the "data" settings' title, description,
 * a star bar at the default rating with the label of the chosen rating, and the submit, cancel and
 * later buttons, each of which closes it.
 */
public final class RatingDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingDialogConfig config = (RatingDialogConfig) requireArguments().getSerializable("data");
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView note = new TextView(requireContext());
        RatingBar bar = new RatingBar(requireContext());
        bar.setNumStars(config.maxRating);
        bar.setStepSize(1f);
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            int index = (int) rating - 1;
            note.setText(index >= 0 && index < config.ratingLabels.size() ? config.ratingLabels.get(index) : "");
        });
        bar.setRating(config.defaultRating);
        layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        setCancelable(Boolean.TRUE.equals(config.cancelable));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(config.title.get(requireContext()))
                .setMessage(config.description.get(requireContext()))
                .setView(layout)
                .setPositiveButton(config.submitButtonText.get(requireContext()), null)
                .setNegativeButton(config.cancelButtonText.get(requireContext()), null)
                .setNeutralButton(config.laterButtonText.get(requireContext()), null)
                .create();
        dialog.setCanceledOnTouchOutside(Boolean.TRUE.equals(config.cancelableOnTouchOutside));
        return dialog;
    }
}
