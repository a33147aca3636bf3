package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.yalantis.ucrop.UCropActivity;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import host.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(Path.of("stubs/data/content").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static void grantStorageAndCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** Runs the crop screen the activity asked for, taps its crop button and hands the result back. */
    static Intent crop(Activity activity, String ratioTag) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        View root = cropScreen.getWindow().getDecorView();
        if (ratioTag != null) {
            root.findViewWithTag(ratioTag).performClick();
        }
        root.findViewWithTag("crop").performClick();
        Intent result = shadowOf(cropScreen).getResultIntent();
        shadow.receiveResult(request.intent, shadowOf(cropScreen).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void serverBackgroundForNewDesignReachesEditor() throws Exception {
        grantStorageAndCamera();
        BGImageActivity activity = Robolectric.buildActivity(BGImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BGImageActivity.class)).setup().get();
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.background_recyclerview);
        idleUntil(() -> sections.getAdapter() != null && sections.getChildCount() > 0);
        assertEquals(2, sections.getAdapter().getItemCount());

        RecyclerView strip = sections.getChildAt(0).findViewById(R.id.recyclerView);
        strip.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent cropped = crop(activity, null);
        assertEquals(64, cropped.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("64:36", editor.getStringExtra("ratio"));
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        assertEquals(cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString(), editor.getStringExtra("profile"));
        assertEquals("", editor.getStringExtra("hex"));
    }
}
