/*
 * Property editor dialog for HTML source with a Source tab and a Preview tab. The preview is
 * refreshed from the editor's text each time the Preview tab is selected, and setProperty always
 * switches back to the Source tab. Its Swing components are created in initComponents, then used
 * in addListeners and createContent.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.htmleditor.HtmlSourceEditor;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.runtime.util.HtmlTextPane;
import com.jidesoft.grid.Property;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.shared.text.html.HtmlEditorComponent;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SourcePreviewEditor extends PropertyEditorDialog {
    private JTabbedPane tabbedPane;
    private JScrollPane previewScrollPane;
    private HtmlTextPane previewPane;

    /**
     * Finds the owner window through the project and picks the matching constructor. A window that
     * is not a ConfigEditorDelegate is cast to ConfigEditorContext.
     */
    public static SourcePreviewEditor create2(ProjectProvider project) {
        Window window = AbstractPropertyEditor.getWindowOf(project);
        if (window instanceof ConfigEditorDelegate) {
            return new SourcePreviewEditor((ConfigEditorDelegate) window, project);
        }
        return new SourcePreviewEditor((ConfigEditorContext) window, project);
    }

    protected SourcePreviewEditor(ConfigEditorDelegate owner, ProjectProvider context) {
        super(owner, context);
    }

    protected SourcePreviewEditor(ConfigEditorContext owner, ProjectProvider context) {
        super(owner, context);
    }

    public void setProperty(Property property) {
        super.setProperty(property);
        // Selecting tab 0 opens each new property on Source, even if Preview was showing when the
        // dialog was last closed.
        tabbedPane.setSelectedIndex(0);
    }

    protected HtmlEditorComponent createEditor() {
        return new HtmlSourceEditor(getApplication(), getHtmlSource(), getDescription());
    }

    /**
     * The tabbed pane and preview must exist before addListeners and createContent use them.
     */
    protected void initComponents() {
        super.initComponents();
        tabbedPane = new JTabbedPane();
        previewPane = new HtmlTextPane();
        previewScrollPane = new JScrollPane(previewPane);
    }


    protected void addListeners() {
        super.addListeners();
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Index 1 is the Preview tab, because createContent adds it second. The preview
                // updates only when that tab is selected, not while text is being typed.
                if (tabbedPane.getSelectedIndex() == 1) {
                    previewPane.updateText(getSourceEditor().getText());
                }
            }
        });
    }

    protected JComponent createContent(HtmlEditorComponent component) {
        // The order in which tabs are added fixes the indices that setProperty and the change
        // listener rely on.
        tabbedPane.addTab("Source", component);
        tabbedPane.addTab("Preview", previewScrollPane);
        return tabbedPane;
    }
}
