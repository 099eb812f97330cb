/*
 * Embeds a PDF viewer in the center area of an installer form. getPdfFile passes the configured
 * file through replaceWithTextOverride. createCenterComponent returns an empty panel when
 * headless. Otherwise it builds a controller and a view builder with the page navigation and zoom
 * toolbar parts turned off, and wires an annotation callback to the document view controller. It
 * opens the document only when the form is not in design time.
 */
package com.install4j.extensions.pdf;

import com.install4j.api.beans.ExternalFile;
import com.install4j.extensions.shadow.org.icepdf.ri.common.MyAnnotationCallback;
import com.install4j.extensions.shadow.org.icepdf.ri.common.SwingViewBuilder;
import com.install4j.extensions.shadow.org.icepdf.ri.util.ViewerPropertiesManager;
import com.install4j.runtime.beans.formcomponents.SystemFormComponent;
import com.install4j.runtime.installer.helper.InstallerUtil;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PdfComponent extends SystemFormComponent {
    private ExternalFile pdfFile;

    public ExternalFile getPdfFile() {
        return (ExternalFile)this.replaceWithTextOverride("pdfFile", this.pdfFile, ExternalFile.class);
    }

    public void setPdfFile(ExternalFile pdfFile) {
        this.pdfFile = pdfFile;
    }

    public boolean isFillCenterHorizontal() {
        return true;
    }

    public boolean isFillCenterVertical() {
        return true;
    }

    public JComponent createCenterComponent() {
        // With no display available, no viewer is built and a plain empty panel fills the center.
        if (InstallerUtil.isHeadless(false)) {
            return new JPanel();
        }
        else {
            // At design time no PDF file may be chosen yet.
            PdfController controller = new PdfController(this.getPdfFile() == null ? "" : this.getPdfFile().getOriginalName());
            controller.setIsEmbeddedComponent(true);
            ViewerPropertiesManager propertiesManager = PdfHelper.createPropertiesManager();
            // Both keys share the toolbar "show" prefix; turning them off leaves the embedded
            // viewer without page navigation or zoom controls.
            propertiesManager.setBoolean("application.toolbar.show" + ".pagenav", false);
            propertiesManager.setBoolean("application.toolbar.show" + ".zoom", false);
            // A null window is passed because the viewer lives inside the form rather than in a
            // window of its own.
            SwingViewBuilder viewBuilder = new PdfViewBuilder(controller, propertiesManager, null);
            MyAnnotationCallback callback = new MyAnnotationCallback(controller.getDocumentViewController());
            controller.getDocumentViewController().setAnnotationCallback(callback);
            JPanel viewerPanel = viewBuilder.buildViewerPanel();
            // At design time the panel stays empty; at runtime the file is resolved through the
            // context and its path is opened in the already built viewer.
            if (!this.getFormEnvironment().isDesignTime()) {
                controller.openDocument(this.getContext().getExternalFile(this.getPdfFile(), false).getPath());
            }

            return viewerPanel;
        }
    }
}
