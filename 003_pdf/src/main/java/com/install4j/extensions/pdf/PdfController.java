package com.install4j.extensions.pdf;

import com.install4j.extensions.shadow.org.icepdf.core.pobjects.Document;
import com.install4j.extensions.shadow.org.icepdf.ri.common.SwingController;

/**
 * The viewer's controller. A document opened from a path is shown under the title, the name of the
 * PDF file as the user knows it rather than the name of the file it was extracted to.
 */
public class PdfController extends SwingController {
    private final String title;

    public PdfController(String title) {
        this.title = title;
    }

    @Override
    public void openDocument(String pathname) {
        Document document = new Document();
        try {
            document.setFile(pathname);
        } catch (Exception e) {
            // the viewer reports the problem with this file itself
            super.openDocument(pathname);
            return;
        }
        openDocument(document, title);
    }
}
