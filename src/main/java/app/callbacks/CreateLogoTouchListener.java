/*
 * On every touch, calls hideAllPanels on the CreateLogoActivity given at construction and returns
 * true, so the touch counts as handled and goes no further.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import f7.o6_2;

public final class CreateLogoTouchListener implements View.OnTouchListener {
    public final CreateLogoActivity activity;
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CreateLogoActivity createLogoActivity = activity;
        int templateId = CreateLogoActivity.currentTemplateId;
        o6_2.e(createLogoActivity, "this$0");
        createLogoActivity.hideAllPanels();
        return true;
    }

    public CreateLogoTouchListener(CreateLogoActivity activity) {
        this.activity = activity;
    }
}
