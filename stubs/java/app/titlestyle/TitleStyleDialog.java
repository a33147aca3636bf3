/*
 * Ignores the options and extra arguments; both callbacks receive the title and are skipped when
 * the config's listener is null.
 */
package app.titlestyle;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import styling.TitleStyleConfig;
import styling.TitleStyleOptions;

/**
 * Stand-in for the tooltip library's tip (not served): a plain dialog with the tip's title. A tap
 * on it goes on (listener.onValueChanged), back skips (listener.onNameChanged).
 */
public class TitleStyleDialog {
    private final Activity activity;
    private final TitleStyleConfig config;

    public TitleStyleDialog(Activity activity, TitleStyleConfig config, TitleStyleOptions options, Object extra) {
        this.activity = activity;
        this.config = config;
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(config.title);
        dialog.setContentView(text);
        text.setOnClickListener(v -> {
            dialog.dismiss();
            if (config.listener != null) {
                config.listener.onValueChanged(config.title);
            }
        });
        dialog.setOnCancelListener(d -> {
            if (config.listener != null) {
                config.listener.onNameChanged(config.title);
            }
        });
        dialog.show();
    }
}
