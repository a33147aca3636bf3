package host;

import org.junit.After;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContext;

/**
 * The app's Robolectric test classes: each starts with no app (Koin) left by an earlier test class,
 * and the app a test booted is stopped after it.
 */
public abstract class AppTest {
    @BeforeClass
    public static void stopEarlierApp() {
        GlobalContext.INSTANCE.stop();
    }

    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stop();
    }
}
