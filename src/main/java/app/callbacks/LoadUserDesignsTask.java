package app.callbacks;

import app.database.DatabaseHelper;
import app.model.TemplateInfo;

import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import java.util.ArrayList;

/**
 * Kotlin no-argument task that returns the templates stored under the "USER" key.
 */
public final class LoadUserDesignsTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final WorkDesignActivity activity;

    public LoadUserDesignsTask(WorkDesignActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        WorkDesignActivity activity = this.activity;
        // A new helper is opened for each call and closed once the query returns.
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        ArrayList<TemplateInfo> userList = dbHelper.getTemplates("USER");
        dbHelper.close();
        return userList;
    }
}
