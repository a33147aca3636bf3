/*
 * When invoked as a no-argument function, loads the "USER" templates from DatabaseHelper into the
 * activity and copies the selected template's fields onto CreateLogoActivity. The index comes from
 * parsing the activity's currentFontSize string, so that string must hold an integer within the
 * list's range. Frame name, ratio, profile type and seek value go through o6_2.c before use, and
 * the seek value must parse as an int to become maxSizeLimit. The method returns the chosen
 * template, or null.
 */
package app.callbacks;

import android.content.Context;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import app.model.TemplateInfo;
import app.database.DatabaseHelper;
import f7.o6_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadLogoDataTask extends Lambda implements Function0 {
    public final CreateLogoActivity activity;
    public LoadLogoDataTask(CreateLogoActivity activity) {
            super(0);
            this.activity = activity;
        }
    @Override
    public Object invoke() {
          Context applicationContext = activity.getApplicationContext();
            DatabaseHelper databaseHelper = new DatabaseHelper(applicationContext);
            activity.backgroundItems = databaseHelper.getTemplates("USER");
            final TemplateInfo $templateInfo = activity.backgroundItems.get(Integer.parseInt(activity.currentFontSize));
            if ($templateInfo!=null) {
            // currentTemplateId and brandText are static, so these assignments change them for
            // every CreateLogoActivity, not just this one.
            CreateLogoActivity.currentTemplateId = $templateInfo.tEMPLATE_ID;
            String frameName = $templateInfo.fRAME_NAME;
            o6_2.c(frameName);
            activity.author = frameName;
            CreateLogoActivity.brandText = $templateInfo.tEMP_PATH;
            String ratio = $templateInfo.rATIO;
            o6_2.c(ratio);
            activity.ratio = ratio;
            String profileType = $templateInfo.pROFILE_TYPE;
            o6_2.c(profileType);
            activity.filterName = profileType;
            activity.fontName = $templateInfo.tEMPCOLOR;
            activity.category = $templateInfo.oVERLAY_NAME;
            String seekValue = $templateInfo.sEEK_VALUE;
            o6_2.c(seekValue);
            activity.maxSizeLimit = Integer.parseInt(seekValue);
            }
            return $templateInfo;
            }
        }
