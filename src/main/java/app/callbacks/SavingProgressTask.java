package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class SavingProgressTask extends lambdas.KotlinLambda implements functions.KotlinFunction0 {

    public final CreateLogoActivity activity;

    public SavingProgressTask(CreateLogoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CreateLogoActivity activity = this.activity;
        activity.dataStore.show(activity, "Saving...");
        return units.KotlinUnit.INSTANCE;
    }
}
