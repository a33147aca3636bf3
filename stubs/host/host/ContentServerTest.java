package host;

import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** An {@link AppTest} with the content server running for the whole class and the app pointed at it. */
public abstract class ContentServerTest extends AppTest {
    protected static ContentServer content;

    @BeforeClass
    public static void startContentServer() throws Exception {
        content = ContentServer.start(Path.of("stubs/data/content").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopContentServer() {
        content.close();
    }
}
