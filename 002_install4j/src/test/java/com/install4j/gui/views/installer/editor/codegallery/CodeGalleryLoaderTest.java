/*
 * Loads the code gallery tree for a dialog under two tag selections and flattens it into strings
 * in order to check which snippets appear and where. paths walks the tree depth first, and the
 * single test compares the result before and after the selection changes.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.framework.base.ui.ConfigEditorContext;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The code gallery reads the snippet files of the manifests' Code-Gallery entries and keeps the
 * snippets whose tag is selected, tagged ones under the category node.
 */
class CodeGalleryLoaderTest {
    /**
     * An empty frame that is also a ConfigEditorContext, passed as the owner to
     * CodeGalleryDialog.create.
     */
    private static class Owner extends JFrame implements ConfigEditorContext {
    }

    private static List<String> paths(TreeNode node, String prefix, List<String> result) {
        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode child = node.getChildAt(i);
            String path = prefix + (child instanceof CategoryNode ? "*" : child.toString());
            if (child instanceof CodeEntry entry) {
                result.add(path + "=" + entry.getTag() + ":" + entry.getCode());
            }
            paths(child, path + "/", result);
        }
        return result;
    }

    @Test
    void loadsTheSnippetsOfTheSelectedTags() {
        CodeGalleryDialog dialog = CodeGalleryDialog.create(new Owner());
        CodeGalleryLoader loader = new CodeGalleryLoader(dialog);
        // The empty tag selects untagged snippets and "keyValidation" selects the tagged ones; the
        // second argument is a title string.
        dialog.setSelection(Set.of("", "keyValidation"), "Key validation expression");
        loader.reload();
        List<String> snippets = paths((TreeNode)loader.getRoot(), "", new ArrayList<>());
        // The tagged snippets come first, under the category node.
        assertEquals("*/Digits only=keyValidation:Character.isDigit(keyChar)", snippets.get(0));
        assertTrue(snippets.contains("*/Maximum length=keyValidation:text.length() < 10"), snippets.toString());
        assertTrue(snippets.contains("Files/Check if a file exists=:new File(\"path/to/file\").exists()"), snippets.toString());
        // Snippets with the unselected "action" tag must not be loaded.
        assertTrue(snippets.stream().noneMatch(s -> s.contains("=action:")), snippets.toString());

        // untagged only: no category node, the tree is rebuilt
        dialog.setSelection(Set.of(""), "Condition expression");
        loader.reload();
        snippets = paths((TreeNode)loader.getRoot(), "", new ArrayList<>());
        // Every remaining entry has an empty tag. Exactly three snippets are expected, and the
        // first root child is no longer a category node.
        assertTrue(snippets.stream().allMatch(s -> s.contains("=:")), snippets.toString());
        assertEquals(3, snippets.size());
        assertFalse(((DefaultMutableTreeNode)loader.getRoot()).getChildAt(0) instanceof CategoryNode);
    }
}
