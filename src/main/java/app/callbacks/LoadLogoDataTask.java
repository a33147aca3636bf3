package app.callbacks;

import android.content.Context;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import app.model.TemplateInfo;
import database.DatabaseHelper;
import f7.o6_2;
import kf.a_2;
import lf.k_2;

/**
 * Loads the user templates into the activity and copies the entry at index currentFontSize into
 * the activity's fields. Returns that entry, which may be null.
 */
public final class LoadLogoDataTask extends k_2 implements a_2 {
    public final CreateLogoActivity activity;
    public LoadLogoDataTask(CreateLogoActivity activity) {
            super(0);
            this.activity = activity;
        }
    @Override
    public Object c() {
          Context applicationContext = activity.getApplicationContext();
            DatabaseHelper databaseHelper = new DatabaseHelper(applicationContext);
            activity.backgroundItems = databaseHelper.getTemplates("USER");
            // currentFontSize is the list index. A non-numeric value throws NumberFormatException,
            // and an index past the end throws IndexOutOfBoundsException.
            final TemplateInfo $templateInfo = activity.backgroundItems.get(Integer.parseInt(activity.currentFontSize));
            if ($templateInfo!=null) {
            // Only a non-null entry updates the activity. A null entry leaves the earlier values
            // in place.
            CreateLogoActivity.currentTemplateId = $templateInfo.templateId;
            String frameName = $templateInfo.frameName;
            o6_2.c(frameName);
            activity.author = frameName;
            CreateLogoActivity.brandText = $templateInfo.tempPath;
            String ratio = $templateInfo.ratio;
            o6_2.c(ratio);
            activity.ratio = ratio;
            String profileType = $templateInfo.profileType;
            o6_2.c(profileType);
            activity.filterName = profileType;
            activity.fontName = $templateInfo.tempColor;
            activity.category = $templateInfo.overlayName;
            String seekValue = $templateInfo.seekValue;
            o6_2.c(seekValue);
            // seekValue must parse as an int, so "250" sets maxSizeLimit to 250.
            activity.maxSizeLimit = Integer.parseInt(seekValue);
            }
            return $templateInfo;
            }
        }
