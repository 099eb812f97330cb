package com.install4j.extensions.pdf;

import com.install4j.extensions.shadow.org.icepdf.ri.common.SwingViewBuilder;
import com.install4j.extensions.shadow.org.icepdf.ri.util.ViewerPropertiesManager;

import javax.swing.JDialog;
import javax.swing.JMenuItem;

/**
 * Builds the viewer for a dialog, or embedded in a panel when the dialog is null. In the dialog,
 * the file menu's close and exit items close the dialog instead of the application.
 */
public class PdfViewBuilder extends SwingViewBuilder {
    private final JDialog dialog;

    public PdfViewBuilder(PdfController controller, ViewerPropertiesManager propertiesManager, JDialog dialog) {
        super(controller, propertiesManager);
        this.dialog = dialog;
    }

    @Override
    public JMenuItem buildCloseMenuItem() {
        return dialog == null ? super.buildCloseMenuItem() : closeItem("Close");
    }

    @Override
    public JMenuItem buildExitMenuItem() {
        return dialog == null ? super.buildExitMenuItem() : closeItem("Exit");
    }

    private JMenuItem closeItem(String text) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(e -> dialog.dispose());
        return item;
    }
}
