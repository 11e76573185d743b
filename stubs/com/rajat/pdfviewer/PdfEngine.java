// Stand-in for Pdf-Viewer (com.rajat.pdfviewer), whose served version has another API: who draws the
// pages. INTERNAL, the only one, is PDFBox here (see PdfRendererView).
package com.rajat.pdfviewer;

public enum PdfEngine {
    INTERNAL
}
