// Stand-in for Pdf-Viewer (com.rajat.pdfviewer): the resolution pages are drawn at. NORMAL draws each
// page at the width of the view.
package com.rajat.pdfviewer;

public enum PdfQuality {
    NORMAL
}
