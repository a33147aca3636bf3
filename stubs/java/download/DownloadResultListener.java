package download;

import network.DownloadError;

/** Stand-in for the downloader library's listener (see app.download.DownloadTask). */
public interface DownloadResultListener {
    void onDownloadComplete();

    void onDownloadError(DownloadError error);
}
