// Stand-in for Pdf-Viewer (com.rajat.pdfviewer), whose served version has another API: who draws the
// pages. INTERNAL is Android's own android.graphics.pdf.PdfRenderer.
package com.rajat.pdfviewer;

public enum PdfEngine {
    INTERNAL
}
