/*
 * A tree model for the code gallery. It is filled by a ResourceScanner built with three .mf
 * resource paths and the Code-Gallery type, which hands each entry it finds to loadResource. Each
 * such call parses the XML document named by the entry key and turns its code elements into
 * CodeEntry leaves, keeping only tags the dialog currently selects. Untagged entries are placed by
 * their slash-separated name path; tagged ones all go under one CategoryNode kept first under the
 * root. reload clears and rescans the tree, so it must be called again whenever the dialog's tags
 * change.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.shared.gui.swing.tree.BaseTreeModel;
import com.shared.gui.swing.tree.TreeNodeBase;
import com.shared.gui.swing.tree.TreeRoot;
import com.install4j.gui.views.installer.propertyeditors.resources.ResourceHandler;
import com.install4j.gui.views.installer.propertyeditors.resources.ResourceLoader;
import com.install4j.gui.views.installer.propertyeditors.resources.ResourceScanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CodeGalleryLoader extends BaseTreeModel implements ResourceHandler {

    private static String[] GALLERY_RESOURCES = {
        "/com/install4j/gui/views/installer/beaninfos/screens.mf",
        "/com/install4j/gui/views/installer/beaninfos/actions.mf",
        "/com/install4j/gui/views/installer/beaninfos/formcomponents.mf"
    };
    private static final String GALLERY_TYPE = "Code-Gallery";

    private static final String ELEMENT_CODE = "code";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_TAG = "tag";
    private static final String ATTR_DESCRIPTION = "description";

    private ResourceLoader loader;
    private CodeGalleryDialog dialog;

    public CodeGalleryLoader(CodeGalleryDialog dialog) {
        this.dialog = dialog;
        loader = new ResourceScanner(GALLERY_RESOURCES, new String[]{GALLERY_TYPE}, this);
    }

    /**
     * Clears all children first so a rescan does not duplicate entries. It then fires
     * nodeStructureChanged once, so the view redraws the whole tree.
     */
    public void reload() {
        TreeRoot root = (TreeRoot)this.root;
        root.removeAllChildren();
        loader.scanResources();
        nodeStructureChanged(root);
    }

    @Override
    public boolean loadResource(Map.Entry<String,Attributes> entry) {
        Document document = readDocument(entry.getKey());
        if (document == null) {
            return false;
        }
        Element category = document.getRootElement();
        List codeNodes = category.getChildren(ELEMENT_CODE);
        Iterator it = codeNodes.iterator();
        while (it.hasNext()) {
            Element codeElement = (Element) it.next();
            addCodeElement(codeElement);
        }
        return true;
    }

    private void addCodeElement(Element codeElement) {
        // Entries whose tag is not in the dialog's selected set are skipped. A missing tag
        // attribute becomes "", which passes only if the set contains "".
        String tag = codeElement.getAttributeValue(ATTR_TAG, "");
        if (!dialog.getSelectedTags().contains(tag)) return;
        // For example, a name of Files/Copy becomes the path ["Files", "Copy"] with the leaf name
        // Copy. A missing name gives [""] and is rejected below with a message.
        String[] pathElements = codeElement.getAttributeValue(ATTR_NAME, "").split("/");
        TreeNodeBase parent = getParentNode(pathElements, tag);
        String name = pathElements[pathElements.length - 1];
        if (name.length() == 0) {
            System.err.println("Code entry name must not be empty");
            return;
        }
        String description = codeElement.getAttributeValue(ATTR_DESCRIPTION, "");
        // getTextTrim strips leading and trailing whitespace from the snippet text.
        addEntry(new CodeEntry(tag, name, description,
                codeElement.getTextTrim()), parent);
    }

    private TreeNodeBase getParentNode(String[] pathElements, String tag) {
        // Untagged entries are placed from the root with findNode. Tagged ones are placed with
        // findNodeIn under the category node, so every selected tag shares that one node.
        if (tag.length() == 0) {
            return findNode(pathElements);
        } else {
            return findNodeIn(pathElements, getCategoryNode());
        }
    }

    /**
     * Returns the first CategoryNode among the root's direct children. If there is none, it
     * creates one at index 0 so it appears first. reload removes it, so it is created again for
     * the next tagged entry.
     */
    private CategoryNode getCategoryNode() {
        TreeRoot root = (TreeRoot)this.root;
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TreeNodeBase child = (TreeNodeBase)root.getChildAt(i);
            if (child instanceof CategoryNode) return (CategoryNode)child;
        }
        CategoryNode n = new CategoryNode();
        root.insert(n, 0);
        return n;
    }

    /**
     * Any exception from loading or parsing is printed and null is returned, which loadResource
     * reports as failure.
     */
    protected Document readDocument(String resource) {
        InputStream stream = null;
        try {
            stream = getClass().getClassLoader().getResourceAsStream(resource);
            SAXBuilder builder = new SAXBuilder();
            // set custom EntityResolver to avoid network accesses
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId)
                        throws SAXException, IOException {
                    if (systemId.startsWith("http://")) {
                        return new InputSource(new StringReader(
                                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
                    } else return null;
                }
            });
            return builder.build(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether parsing succeeded or not; an error while
            // closing is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }
}
