package network;

/** Stand-in for the downloader library's error (see app.download.DownloadTask): the failure's cause. */
public final class DownloadError {
    public final Exception cause;

    public DownloadError(Exception cause) {
        this.cause = cause;
    }
}
