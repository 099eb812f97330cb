/*
 * A tree selection dialog for picking a code snippet. The outer horizontal split has a navigation
 * panel on the left, and a preview and the snippet tree share the right side. The tree model is a
 * CodeGalleryLoader, which reads the gallery resources and keeps only entries whose tag is in this
 * dialog's selected tag set. setSelection replaces that set and reloads the tree. Selecting an
 * entry shows its code in the preview component. The renderer draws the category node in bold,
 * labelled with the current selected name.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.shared.gui.swing.tree.BaseTreeModel;
import com.shared.gui.swing.tree.TreeEntry;
import com.shared.gui.swing.tree.TreeSelectionDialog;
import com.shared.editor.code.CodeIcons;
import com.jidesoft.swing.JideSplitPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

import net.miginfocom.swing.MigLayout;

public class CodeGalleryDialog extends TreeSelectionDialog<String> {

    private final static String TITLE_KEY = "install4j.steps.installer.dialogs.codeGallery";

    private static final int PREFERRED_WIDTH = 750;

    private static final int PREFERRED_HEIGHT = 550;

    /**
     * The text the renderer gives the category node; it is updated on every setSelection call,
     * even when the tags are unchanged.
     */
    private String selectedName;

    private CodeGalleryLoader galleryModel;
    private JideSplitPane splitPane;
    private FilteredCodeGalleryModel preview;
    /**
     * Starts empty, so loading accepts no entries, tagged or untagged, until setSelection supplies
     * tags. Untagged entries pass only if the set contains the empty string.
     */
    private Set<String> selectedTags = new HashSet<String>();

    /**
     * Picks the constructor by the parent's runtime type. Any window that is not a
     * ConfigEditorDelegate is cast to ConfigEditorContext, so the parent must implement one of the
     * two.
     */
    public static CodeGalleryDialog create(Window parent) {
        if (parent instanceof ConfigEditorDelegate) {
            return new CodeGalleryDialog((ConfigEditorDelegate)parent);
        } else {
            return new CodeGalleryDialog((ConfigEditorContext)parent);
        }
    }

    public CodeGalleryDialog(ConfigEditorDelegate delegate) {
        super(delegate);
        initialize();
    }

    public CodeGalleryDialog(ConfigEditorContext context) {
        super(context);
        initialize();
    }

    /**
     * Always updates the name, but reloads and refreshes the tree only if the tag set differs. For
     * example, two calls with {"a"} reload once. The tags are copied into this dialog's own set,
     * so later changes to the caller's set have no effect here.
     */
    public void setSelection(Set<String> tags, String selectedName) {
        this.selectedName = selectedName;
        if (selectedTags.equals(tags)) return;
        selectedTags.clear();
        selectedTags.addAll(tags);
        galleryModel.reload();
        refresh(false);
    }

    /**
     * Returns the live set, which CodeGalleryLoader checks for each entry during a reload.
     */
    public Set<String> getSelectedTags() {
        return selectedTags;
    }

    @Override
    protected String getItemName() {
        return "code snippet";
    }

    @Override
    protected String getDialogKey() {
        return TITLE_KEY;
    }

    @Override
    protected String getPrompt() {
        return "Select a Code Snippet";
    }

    @Override
    protected BaseTreeModel createTree() {
        // The loader is kept in a field so that setSelection can call reload on it later.
        galleryModel = new CodeGalleryLoader(this);
        return galleryModel;
    }

    @Override
    protected CellRendererBase createTreeCellRenderer() {
        return new CodeGalleryCellRenderer();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        splitPane = new JideSplitPane(JideSplitPane.HORIZONTAL_SPLIT);
        preview = new FilteredCodeGalleryModel();
    }

    @Override
    protected int getPreferredWidth() {
        return PREFERRED_WIDTH;
    }

    @Override
    protected int getPreferredHeight() {
        return PREFERRED_HEIGHT;
    }

    @Override
    protected void updatePreview(TreeEntry<String> entry) {
        super.updatePreview(entry);
        if (entry == null) {
            preview.setText("");
        } else {
            preview.setText(entry.getCode());
        }
    }

    @Override
    protected JComponent createContentPanel() {
        // A single filling column: the first row, holding the split pane, grows; the second row,
        // holding the buttons, keeps its preferred height.
        JPanel contentPanel = new JPanel(new MigLayout("insets 0, wrap", "[fill, grow]", "[fill, grow][]"));

        JideSplitPane rightSplitPane = createSplitPane();
        rightSplitPane.add(createPreviewPanel(), "vary");
        rightSplitPane.add(createTreePanel(), "flexible");

        JPanel navigationPanel = createNavigationPanel(false);
        // The navigation panel starts at a preferred size of 250 by 250 pixels.
        navigationPanel.setPreferredSize(new Dimension(250, 250));
        splitPane.add(navigationPanel, "flexible");
        splitPane.add(rightSplitPane, "vary");

        contentPanel.add(splitPane);
        contentPanel.add(createButtonPanel());
        return contentPanel;
    }

    private JPanel createPreviewPanel() {
        JPanel previewPanel = new JPanel(new MigLayout("insets 0, wrap", "[grow, fill]", "[][grow, fill]"));
        previewPanel.add(new JLabel("Preview:"));
        previewPanel.add(preview);
        return previewPanel;
    }

    @Override
    protected boolean isEmptyValue(String name) {
        // An empty name counts as no value.
        return name.length() == 0;
    }

    /**
     * Renders snippet leaves with the code leaf icon and the plain font. The category node gets
     * the bold font and the dialog's current selected name.
     */
    private class CodeGalleryCellRenderer extends CellRendererBase {
        private Font boldFont;
        private Font plainFont;

        private CodeGalleryCellRenderer() {
            setLeafIcon(CodeIcons.LEAF_ICON);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            // Both fonts are derived once, from the font of the first cell rendered, and reused
            // for every later row.
            if (plainFont == null) {
                plainFont = getFont();
                boldFont = plainFont.deriveFont(Font.BOLD);
            }
            // Category nodes show selectedName in bold in place of their own empty name; every
            // other row goes back to the plain font, because this renderer component is reused for
            // each row.
            if (value instanceof CategoryNode) {
                setFont(boldFont);
                setText(selectedName);
            } else {
                setFont(plainFont);
            }
            return this;
        }
    }
}
