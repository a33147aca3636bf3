/*
 * Prints a single bitmap through the platform print framework. onLayout creates a fresh
 * PrintedPdfDocument for the chosen attributes and reports a one-page document; onWrite then draws
 * the bitmap onto that page, scaled to fit and centered, writes the PDF to the destination and
 * closes the document. onWrite depends on a preceding onLayout, since it uses and then clears the
 * document that onLayout creates.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

public class PdfPrintAdapter extends PrintDocumentAdapter {
    public Bitmap bitmap;
    public Context context;
    public String jobName;
    public PrintedPdfDocument pdfDocument;

    /**
     * pageSize is accepted but not stored; the page size comes from the print attributes.
     */
    public PdfPrintAdapter(Activity c, String jobName, int pageSize, Bitmap bitmap) {
        this.jobName = jobName;
        this.bitmap = bitmap;
        this.context = c;
    }

    @Override // android.print.PrintDocumentAdapter
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // Closing the previous document keeps repeated layout passes from leaving one open.
        if (this.pdfDocument != null) {
            this.pdfDocument.close();
        }
        this.pdfDocument = new PrintedPdfDocument(this.context, newAttributes);
        if (!cancellationSignal.isCanceled()) {
            // The second argument tells the framework whether the layout changed: true whenever
            // the new attributes differ from the old ones.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName).setContentType(1).setPageCount(1).build(), !newAttributes.equals(oldAttributes));
        } else {
            callback.onLayoutCancelled();
        }
    }

    @Override // android.print.PrintDocumentAdapter
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        PdfDocument.Page page = this.pdfDocument.startPage(0);
        Rect rt = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        Canvas canvas = page.getCanvas();
        float pageWidth = canvas.getWidth();
        float pageHeight = canvas.getHeight();
        // fit the bitmap into the page, centered
        float ratio = Math.min(pageWidth / rt.width(), pageHeight / rt.height());
        RectF dstRectF = new RectF((pageWidth / 2.0f) - ((rt.width() * ratio) / 2.0f), (pageHeight / 2.0f) - ((rt.height() * ratio) / 2.0f), (pageWidth / 2.0f) + ((rt.width() * ratio) / 2.0f), (pageHeight / 2.0f) + ((rt.height() * ratio) / 2.0f));
        canvas.drawBitmap(this.bitmap, rt, dstRectF, null);
        this.pdfDocument.finishPage(page);
        try {
            this.pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // This runs on success and failure alike, so the next write needs a new onLayout.
            this.pdfDocument.close();
            this.pdfDocument = null;
        }
        // The requested page ranges are not consulted; the single page is reported as ALL_PAGES.
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }
}
