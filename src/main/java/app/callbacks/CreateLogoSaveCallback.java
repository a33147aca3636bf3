package app.callbacks;

import app.model.TemplateInfo;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class CreateLogoSaveCallback extends lambdas.KotlinLambda implements functions.KotlinFunction1 {

    public final CreateLogoActivity activity;

    public CreateLogoSaveCallback(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }

    @Override
    public Object invoke(Object templateInfo) {
        TemplateInfo info = (TemplateInfo) templateInfo;
        if (info != null && info.ratio != null) {
            CreateLogoActivity createLogoActivity = this.activity;
            String ratio = info.ratio;
            String path = info.tempPath;
            CreateLogoActivity.openDesign(createLogoActivity, ratio, path, "created");
        }
        return units.KotlinUnit.INSTANCE;
    }
}
