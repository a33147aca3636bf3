package app.jaltalin;

import app.model.StickerListC;

import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

public class ShapeReloadTask implements Runnable {
    public final ObCShapeMainActivity activity;

    public ShapeReloadTask(ObCShapeMainActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        ArrayList<StickerListC> items = activity.pageItems(activity.shapeAdapter.getItemCount());

        activity.shapeAdapter.addItems(items);


        // Because this uses <=, a footer is still added when currentPage equals pageCount. ready
        // is set only once currentPage is past pageCount.
        if (activity.currentPage <= activity.pageCount) activity.shapeAdapter.addLoadingItem();
        else activity.ready = true;
    }
}
