package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;

import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(Path.of("stubs/data/content").toAbsolutePath()).pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void bootReadsEndpointsFromKeyStore() {
        assertEquals(server.base() + "api/", AppMainApplication.baseUrl);
        assertEquals(server.base() + "images/", AppMainApplication.imageUrl);
    }
}
