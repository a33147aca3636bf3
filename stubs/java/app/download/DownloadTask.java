package app.download;


/*
 * Compile-only placeholder for app.download.DownloadTask: the sticker download comes with its own issue. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class DownloadTask {
    public DownloadTask(DownloadRequest request) {
    }

    public void execute(Object listener) {
    }

    public static final class DownloadRequest {
        public DownloadRequest(String url, String directory, String fileName) {
        }
    }
}
