/*
 * Tests the Show PDF action and the PDF component with real PDF files written to a temporary
 * directory. Context and FormEnvironment are dynamic proxies that answer only the methods the code
 * under test needs. The action test runs execute on another thread, waits for the modal dialog by
 * its title, inspects its components on the event dispatch thread and disposes it. Closing the
 * dialog lets execute complete with true. Further tests check the IDE palette manifests and the
 * embedded viewer.
 */
package com.install4j.extensions.pdf;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.api.screens.Screen;
import com.install4j.ide.gui.views.beans.BeanPalette;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

class ShowPdfActionTest {
    @TempDir
    File dir;

    /**
     * A PDF with one line of text on each page.
     */
    static File writePdf(File file, String... pages) throws Exception {
        // Object 1 is the catalog and 2 the page tree, filled in after the loop. Page i is object
        // 3+2i with its content in 4+2i, and the shared font comes last at 3+2n. Two pages give
        // pages 3 and 5, contents 4 and 6, and font 7.
        StringBuilder kids = new StringBuilder();
        List<String> objects = new java.util.ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", ""));
        for (int i = 0; i < pages.length; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
            // The page text goes into the string literal as it is, so it should hold only Latin-1
            // characters without parentheses or backslashes.
            String stream = "BT /F1 24 Tf 72 700 Td (" + pages[i] + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (4 + 2 * i) + " 0 R /Resources << /Font << /F1 " + (3 + 2 * pages.length) + " 0 R >> >> >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.length + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The table has one entry per object plus entry 0, the head of the free list.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is the text length before the object is appended; ISO-8859-1 writes one
            // byte per character, so this is also the byte offset.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        // startxref must point at the first byte of the xref table.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        Files.writeString(file.toPath(), pdf, StandardCharsets.ISO_8859_1);
        return file;
    }

    static Context context(boolean gui) {
        // isGui returns the flag and getExternalFile returns its first argument unchanged. Every
        // other method returns null, which would fail for a method with a primitive return type.
        return (Context)Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class},
            (proxy, method, args) -> method.getName().equals("isGui") ? gui : method.getName().equals("getExternalFile") ? args[0] : null);
    }

    /**
     * Matches class names by suffix so classes in the shaded viewer packages are found without
     * importing them; the root component counts too.
     */
    private static int count(Component component, String simpleName) {
        int count = component.getClass().getName().endsWith(simpleName) ? 1 : 0;
        if (component instanceof Container) {
            for (Component child : ((Container)component).getComponents()) {
                count += count(child, simpleName);
            }
        }
        return count;
    }

    /**
     * Collects the texts of all JLabels depth-first, the root included.
     */
    private static List<String> labels(Component component) {
        List<String> result = new java.util.ArrayList<>();
        if (component instanceof javax.swing.JLabel) {
            result.add(((javax.swing.JLabel)component).getText());
        }
        if (component instanceof Container) {
            for (Component child : ((Container)component).getComponents()) {
                result.addAll(labels(child));
            }
        }
        return result;
    }

    @Test
    void actionShowsThePdfInAModalDialog() throws Exception {
        ShowPdfAction action = new ShowPdfAction();
        action.setPdfFile(new ExternalFile(writePdf(new File(dir, "quote.pdf"), "Page one", "Page two").getPath()));
        action.setDialogTitle("Quote");
        // Without a GUI the action shows nothing and returns false.
        assertFalse(action.execute(context(false)));

        // Runs off the test thread so the test can find and close the dialog while execute waits
        // for it.
        CompletableFuture<Boolean> shown = CompletableFuture.supplyAsync(() -> {
            try {
                return action.execute(context(true));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JDialog dialog = null;
        // Polls up to 100 times at 100 ms, about 10 seconds, for a showing dialog titled "Quote".
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && "Quote".equals(((JDialog)window).getTitle())) {
                    dialog = (JDialog)window;
                }
            }
        }
        assertNotNull(dialog, "no PDF dialog");
        // Gives the viewer time to load the document before its components are inspected.
        Thread.sleep(500);
        JDialog shownDialog = dialog;
        SwingUtilities.invokeAndWait(() -> {
            // One menu bar, one page view, and a page navigation label "of 2" for the two-page
            // file.
            assertEquals(1, count(shownDialog, "JMenuBar"));
            assertEquals(1, count(shownDialog, "PageViewComponentImpl"));
            assertTrue(labels(shownDialog).contains("of 2"), labels(shownDialog).toString());
            shownDialog.dispose();
        });
        // After the dialog is disposed, execute must finish with true within 10 seconds.
        assertTrue(shown.get(10, TimeUnit.SECONDS));
    }

    @Test
    void idePaletteListsThePdfBeans() throws Exception {
        // The action is listed under "Miscellaneous" in actions.mf; the component may be in any
        // category of formcomponents.mf.
        assertTrue(BeanPalette.load("actions.mf").getCategories().get("Miscellaneous").contains(ShowPdfAction.class));
        assertEquals("Show PDF", BeanPalette.getDisplayName(ShowPdfAction.class));
        assertTrue(BeanPalette.load("formcomponents.mf").getCategories().values().stream().anyMatch(beans -> beans.contains(PdfComponent.class)));
        List<String> properties = new java.util.ArrayList<>();
        for (java.beans.PropertyDescriptor descriptor : Introspector.getBeanInfo(ShowPdfAction.class).getPropertyDescriptors()) {
            properties.add(descriptor.getName());
        }
        assertTrue(properties.containsAll(List.of("pdfFile", "dialogTitle")), properties.toString());
    }

    @Test
    void componentEmbedsTheViewer() throws Exception {
        BeanInfo beanInfo = Introspector.getBeanInfo(PdfComponent.class);
        assertEquals("PDF viewer", beanInfo.getBeanDescriptor().getDisplayName());
        PdfComponent component = new PdfComponent();
        // At design time a center component is built even though no PDF file is set.
        component.setFormEnvironment(environment(true));
        assertNotNull(component.createCenterComponent());

        component.setPdfFile(new ExternalFile(writePdf(new File(dir, "a.pdf"), "Only page").getPath()));
        component.setFormEnvironment(environment(false));
        component.setContext(context(true));
        Component viewer = component.createCenterComponent();
        // Gives the viewer time to load before its page view is counted.
        Thread.sleep(500);
        assertEquals(1, count(viewer, "PageViewComponentImpl"));
    }

    private static FormEnvironment environment(boolean designTime) {
        // isDesignTime returns the flag, and every other method returns null.
        return (FormEnvironment)Proxy.newProxyInstance(FormEnvironment.class.getClassLoader(), new Class<?>[] {FormEnvironment.class},
            (proxy, method, args) -> method.getName().equals("isDesignTime") ? designTime : null);
    }
}
