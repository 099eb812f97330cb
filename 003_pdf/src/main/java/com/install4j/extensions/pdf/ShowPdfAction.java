/*
 * Installer action that shows a PDF in an application-modal dialog. execute resolves the PDF file
 * through the context and calls showPdf only when a GUI is present. showPdf puts the viewer panel
 * in the center and the menu bar at the top, opens the document, then packs and shows the dialog.
 * main runs the same viewer standalone with a file taken from the arguments or a default relative
 * path.
 */
package com.install4j.extensions.pdf;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.extensions.shadow.org.icepdf.ri.common.MyAnnotationCallback;
import com.install4j.extensions.shadow.org.icepdf.ri.util.ViewerPropertiesManager;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import com.install4j.runtime.installer.frontend.GUIHelper;
import com.install4j.runtime.installer.frontend.LookAndFeelHelper;
import com.install4j.runtime.util.IconHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.io.File;

import javax.swing.JDialog;

public class ShowPdfAction extends SystemInstallOrUninstallAction {
    private ExternalFile pdfFile;
    /**
     * Empty by default; getDialogTitle runs replaceVariables on it each time it is read.
     */
    private String dialogTitle = "";

    public ExternalFile getPdfFile() {
        return (ExternalFile)this.replaceWithTextOverride("pdfFile", this.pdfFile, ExternalFile.class);
    }

    public void setPdfFile(ExternalFile pdfFile) {
        this.pdfFile = pdfFile;
    }

    public String getDialogTitle() {
        return this.replaceVariables(this.dialogTitle);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public boolean execute(Context context) throws UserCanceledException {
        // Without a GUI nothing is shown and false is returned as the action's result.
        if (context.isGui()) {
            this.showPdf(context.getExternalFile(this.getPdfFile(), false), this.getDialogTitle());
            return true;
        }
        else {
            return false;
        }
    }

    private void showPdf(File usedFile, String windowTitle) {
        // Because the dialog is application-modal, setVisible at the end blocks until the user
        // closes it, and DISPOSE_ON_CLOSE then releases it.
        JDialog dialog = new JDialog(GUIHelper.getParentWindow(), windowTitle, Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setIconImages(IconHelper.getFrameIconImages());
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The controller receives the file's original name, while the document itself is opened
        // from the resolved path in usedFile.
        PdfController controller = new PdfController(this.getPdfFile().getOriginalName());
        ViewerPropertiesManager propertiesManager = PdfHelper.createPropertiesManager();
        // The dialog is handed to the builder as its window, unlike the embedded form component,
        // which passes null.
        PdfViewBuilder viewBuilder = new PdfViewBuilder(controller, propertiesManager, dialog);
        MyAnnotationCallback callback = new MyAnnotationCallback(controller.getDocumentViewController());
        controller.getDocumentViewController().setAnnotationCallback(callback);
        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(viewBuilder.buildViewerPanel(), "Center");
        contentPane.add(viewBuilder.buildCompleteMenuBar(), "North");
        controller.openDocument(usedFile.getPath());
        dialog.pack();
        dialog.setVisible(true);
    }

    public static void main(String[] args) {
        LookAndFeelHelper.setLookAndFeelUnconditional();
        ShowPdfAction action = new ShowPdfAction();
        // The PDF file is the first argument; showPdf takes the viewer's title from it.
        action.setPdfFile(new ExternalFile(args.length > 0 ? args[0] : "modules/pdf/test/quote.pdf"));
        // execute is bypassed here, so no context resolves the file; the ExternalFile is itself a
        // File and its path is opened as given.
        action.showPdf(action.getPdfFile(), "Quote");
    }
}
