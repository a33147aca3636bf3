/*
 * Kotlin one-argument callback that opens a saved logo design: given a TemplateInfo, it passes its
 * ratio and path to CreateLogoActivity.openDesign tagged "created".
 */
package app.callbacks;

import app.model.TemplateInfo;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class CreateLogoSaveCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final CreateLogoActivity activity;

    public CreateLogoSaveCallback(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }

    @Override
    public Object invoke(Object templateInfo) {
        TemplateInfo info = (TemplateInfo) templateInfo;
        // A null template or a null ratio skips opening. Unit is still returned.
        if (info != null && info.rATIO != null) {
            CreateLogoActivity createLogoActivity = this.activity;
            String ratio = info.rATIO;
            String path = info.tEMP_PATH;
            CreateLogoActivity.openDesign(createLogoActivity, ratio, path, "created");
        }
        return kotlin.Unit.INSTANCE;
    }
}
