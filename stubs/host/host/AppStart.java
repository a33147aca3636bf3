package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part of starting the app (README's start command): starts the stand-in content
 * server on loopback and points the app at it, gives the device a Wi-Fi network, launches the
 * launcher activity that the manifest names, lets the main looper run, and writes what the screen
 * shows to target/screen.png and its visible texts to target/screen.txt. With -Dstart.taps=id,id,...
 * it then taps those views in turn, following each screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static ContentServer content;
    private static UnsplashServer unsplash;
    private static SearchServer search;

    @BeforeClass
    public static void startServers() throws Exception {
        content = ContentServer.start(Path.of("stubs/data/content").toAbsolutePath()).pointApp();
        unsplash = UnsplashServer.start(Path.of("stubs/data/unsplash").toAbsolutePath()).pointApp();
        search = SearchServer.start(Path.of("stubs/data/search").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServers() {
        content.close();
        unsplash.close();
        search.close();
    }

    /** Connects the device to Wi-Fi, as a phone with network would be. */
    public static void connectWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper for about the given time, so that network answers and delays land. */
    public static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        connectWifi(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        run(3000);
        String taps = System.getProperty("start.taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            activity.findViewById(context.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
            run(2000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                run(3000);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Path.of("target"));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collectTexts(root, texts);
        Files.write(Path.of("target/screen.txt"), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                collectTexts(((ViewGroup) view).getChildAt(index), texts);
            }
        }
    }
}
