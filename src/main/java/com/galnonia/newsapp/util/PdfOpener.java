/*
 * Opens a PDF preview through PageJumper when a URL ends in a PDF extension and reports whether it
 * did so.
 */
package com.galnonia.newsapp.util;

import com.galnonia.newsapp.common.PageJumper;

import kotlin.text.StringsKt;

public final class PdfOpener {
    public static boolean openPdf(String url) {
        boolean isEmpty = url == null || url.length() == 0;
        // Case-sensitive checks for both spellings: ".pdf" and ".PDF" open, while ".Pdf" returns
        // false.
        if (!isEmpty && (StringsKt.endsWith(url, ".pdf", false) || StringsKt.endsWith(url, ".PDF", false))) {
            PageJumper.INSTANCE.openPdfPreview(url);
            return true;
        }
        return false;
    }

    public static final PdfOpener INSTANCE = new PdfOpener();

    private PdfOpener() {

    }
}
