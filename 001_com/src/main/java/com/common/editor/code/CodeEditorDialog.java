/*
 * Base for a modal dialog that edits Java code. Subclasses supply the editor panel, the compiler
 * and the class path, and they call setupComponents once their fields are set. initComponents
 * creates the code panel that createContentPanel and every code accessor use, so it has to run
 * first. The editor and the variable info sit side by side above a list of compilation messages.
 * checkCode compiles the current text, fills that list with a success message or the errors and
 * highlights the error lines, and clicking an error moves the caret to its line. The class path is
 * built on first use and cached until refreshCompletion discards it.
 */
package com.common.editor.code;

import com.common.editor.code.classpath.ClassPathEntry;
import com.common.editor.compile.CompilationException;
import com.common.editor.panel.CodeEditorPanel;
import com.framework.base.config.EditorConfig;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.framework.editing.config.ConfigProvider;
import com.install4j.config.GlobalConfig;
import com.install4j.script.compiler.ScriptDescriptor;
import com.shared.editor.code.DialogContext;
import com.shared.gui.swing.actions.ActionCollector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * A modal dialog that edits Java code in a code editor panel, with the variables and return type
 * of the code beside it and a compile check that lists the errors with their lines.
 */
public abstract class CodeEditorDialog extends ConfigObject implements ConfigEditorDelegate, DialogContext {
    protected static final Dimension SMALL_SCREEN_SIZE = new Dimension(750, 520);

    /**
     * Static, so the settings given to configureEditor are shared by every dialog made afterwards.
     */
    private static EditorConfig editorConfig = new EditorConfig();

    private CodeEditorPanel codePanel;
    private final JLabel captionLabel = new JLabel();
    private final JEditorPane infoPane = new JEditorPane("text/html", "");
    /**
     * Holds plain strings for status lines and CompilationException.Error objects for errors,
     * hence the element type Object; the mouse listener tells the two apart.
     */
    private final DefaultListModel<Object> messages = new DefaultListModel<>();
    private final JList<Object> messageList = new JList<>(messages);
    /**
     * Cache for getClassPathEntries; null means it is not built yet or was discarded by
     * refreshCompletion.
     */
    private List<ClassPathEntry> classPathEntries;

    /**
     * Takes the user's editor settings (with the key map) before a dialog is made.
     */
    public static void configureEditor(Window owner, EditorConfig settings, GlobalConfig userSettings) {
        // Only the settings are kept, and they replace the shared settings for all later dialogs.
        editorConfig = settings;
    }

    protected CodeEditorDialog(ConfigEditorDelegate delegate) {
        super(delegate);
    }

    protected CodeEditorDialog(ConfigEditorContext context) {
        super(context);
    }

    protected abstract CodeEditorPanel createCodePanel();

    protected abstract void compile(String javaCode) throws CompilationException, IOException;

    protected abstract List<ClassPathEntry> createClassPathEntries() throws IOException;

    /**
     * Where the editor settings are kept.
     */
    protected abstract ConfigProvider getEnvironment();

    /**
     * Builds the dialog; subclasses call it once their fields are set.
     */
    protected void setupComponents() {
        setTitle("Edit Java Code");
        setupDialog();
    }

    @Override
    protected void initComponents() {
        // Created before setupMenu runs, so an override of setupMenu can already reach the panel
        // through getCodePanel.
        codePanel = createCodePanel();
        JMenuBar menuBar = new JMenuBar();
        // MenuCollector puts each action that setupMenu offers into a menu named after the
        // action's group.
        setupMenu(new MenuCollector(menuBar));
        setJMenuBar(menuBar);
        infoPane.setEditable(false);
        infoPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        messageList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (messageList.getSelectedValue() instanceof CompilationException.Error error) {
                    codePanel.goToLine(error.getLine());
                }
            }
        });
    }

    @Override
    protected JComponent createContentPanel() {
        JPanel editorPanel = new JPanel(new BorderLayout(0, 3));
        editorPanel.add(captionLabel, BorderLayout.NORTH);
        editorPanel.add(codePanel, BorderLayout.CENTER);
        JPanel infoPanel = new JPanel(new BorderLayout(0, 3));
        infoPanel.add(new JLabel("Available variables and return type:"), BorderLayout.NORTH);
        infoPanel.add(new JScrollPane(infoPane), BorderLayout.CENTER);
        JSplitPane horizontal = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, editorPanel, infoPanel);
        // The editor takes three quarters of any extra width and the info panel takes the rest.
        horizontal.setResizeWeight(0.75);
        JPanel messagePanel = new JPanel(new BorderLayout(0, 3));
        messagePanel.add(new JLabel("Compilation messages:"), BorderLayout.NORTH);
        JScrollPane messageScrollPane = new JScrollPane(messageList);
        messageScrollPane.setPreferredSize(new Dimension(100, 90));
        messagePanel.add(messageScrollPane, BorderLayout.CENTER);
        JSplitPane vertical = new JSplitPane(JSplitPane.VERTICAL_SPLIT, horizontal, messagePanel);
        // Weight 1 gives all extra height to the editor area, so the message list keeps its
        // preferred 90-pixel height.
        vertical.setResizeWeight(1);
        return vertical;
    }

    /**
     * Adds the dialog's menus; subclasses add to them.
     */
    protected void setupMenu(ActionCollector menuController) {
    }

    protected Dimension getInitialSize() {
        return new Dimension(950, 650);
    }

    @Override
    protected int getPreferredWidth() {
        // Width and height both come from getInitialSize, so overriding that one method resizes
        // the dialog.
        return getInitialSize().width;
    }

    @Override
    protected int getPreferredHeight() {
        return getInitialSize().height;
    }

    protected String getHelpId() {
        return null;
    }

    public CodeEditorPanel getCodePanel() {
        return codePanel;
    }

    protected CodeEditorPanel getCodeEditorPanel() {
        return codePanel;
    }

    public void setCode(String code) {
        // The messages are cleared as well, so errors from earlier code are not shown against the
        // new text.
        codePanel.setCode(code);
        messages.clear();
    }

    public String getCode() {
        return codePanel.getCode();
    }

    protected void setCaption(String caption) {
        captionLabel.setText(caption);
    }

    /**
     * Adds a variable of the code to the info text and its type to the types that completion
     * knows.
     */
    protected void appendParameterInfo(StringBuilder info, java.lang.reflect.Type type, String name, List<String> types) {
        // The info pane renders HTML, so the type name is escaped, because generic names such as
        // List<String> contain angle brackets; the raw name goes into types.
        info.append("<b>").append(name).append("</b>: <tt>").append(escape(type.getTypeName())).append("</tt><br>");
        types.add(type.getTypeName());
    }

    protected void appendScriptClassInfo(StringBuilder info, Class returnType) {
        // A null return type is shown as void.
        info.append("<br>Return type: <tt>").append(returnType == null ? "void" : escape(returnType.getTypeName())).append("</tt>");
    }

    private static String escape(String text) {
        // The ampersand is replaced first; replacing it after the others would turn &lt; into
        // &amp;lt;.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * What the code is: the descriptor it is compiled as, the types of its variables and the info
     * text that shows them.
     */
    protected void setCompletionContext(ScriptDescriptor descriptor, List<String> types, String info) {
        // The caret is reset to 0 so the pane scrolls to the top of the new text.
        infoPane.setText(info);
        infoPane.setCaretPosition(0);
    }

    /**
     * Forgets the class path, so that it is built anew, and refreshes the panel.
     */
    public void refreshCompletion() {
        // With the cache null, the next getClassPathEntries call rebuilds it through
        // createClassPathEntries.
        classPathEntries = null;
        codePanel.refreshPicker();
    }

    protected List<ClassPathEntry> getClassPathEntries() throws IOException {
        // If createClassPathEntries throws, the cache stays null and the next call tries again.
        if (classPathEntries == null) {
            classPathEntries = createClassPathEntries();
        }
        return classPathEntries;
    }

    @Override
    public void rescanCustomCode() {
    }

    @Override
    public void compileCode() {
        checkCode();
    }

    /**
     * Compiles the code and lists the errors with their lines, which are marked in the editor.
     * True if it compiled.
     */
    public boolean checkCode() {
        // Old messages are removed before compiling, so the list shows only this run's outcome.
        messages.clear();
        List<Integer> lines = new ArrayList<>();
        try {
            compile(getCode());
            messages.addElement("Compilation successful");
            return true;
        } catch (CompilationException e) {
            for (CompilationException.Error error : e.getErrors()) {
                messages.addElement(error);
                if (error.getLine() > 0) {
                    lines.add(error.getLine());
                }
            }
            return false;
        } catch (IOException e) {
            // An I/O failure is reported as a single message rather than as errors, and it counts
            // as not compiled.
            messages.addElement("The code could not be compiled: " + e.getMessage());
            return false;
        } finally {
            codePanel.markLines(lines);
        }
    }

    public List<Object> getMessages() {
        // A snapshot; later changes to the list model do not show in the returned list.
        return List.of(messages.toArray());
    }

    /**
     * Fills the menu bar: a menu per group, each action once.
     */
    private static class MenuCollector implements ActionCollector {
        private final JMenuBar menuBar;
        /**
         * Actions already placed. An action offered again under another group is skipped, so it
         * appears only in the menu of the first group that offered it.
         */
        private final Set<Action> added = new HashSet<>();

        MenuCollector(JMenuBar menuBar) {
            this.menuBar = menuBar;
        }

        @Override
        public void addAction(Action action, String group) {
            if (added.add(action)) {
                getMenu(group).add(action);
            }
        }

        private JMenu getMenu(String group) {
            // Menus are matched by their text, so the group name doubles as the menu title; an
            // unknown group gets a new menu appended at the right.
            for (int i = 0; i < menuBar.getMenuCount(); i++) {
                if (menuBar.getMenu(i).getText().equals(group)) {
                    return menuBar.getMenu(i);
                }
            }
            return menuBar.add(new JMenu(group));
        }
    }

    /**
     * Releases the dialog's window.
     */
    public void cleanUp() {
        dispose();
    }
}
