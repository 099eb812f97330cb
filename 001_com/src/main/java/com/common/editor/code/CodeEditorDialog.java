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
import java.io.IOException;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A dialog that edits Java code: a caption, a description of the variables the code can use, the
 * code panel with a tool bar of the editor's actions, and a button that checks that the code
 * compiles.
 */
public abstract class CodeEditorDialog extends ConfigObject implements DialogContext {
    protected static final Dimension SMALL_SCREEN_SIZE = new Dimension(700, 500);

    private static EditorConfig editorConfig;

    private CodeEditorPanel codePanel;
    private final JLabel captionLabel = new JLabel();
    private final JLabel infoLabel = new JLabel();
    private List<ClassPathEntry> classPathEntries;
    private ScriptDescriptor completionContext;

    /**
     * Takes the user's editor settings before a dialog is made.
     */
    public static void configureEditor(Window window, EditorConfig config, GlobalConfig userSettings) {
        editorConfig = config;
    }

    protected CodeEditorDialog(ConfigEditorDelegate owner) {
        super(owner);
    }

    protected CodeEditorDialog(ConfigEditorContext owner) {
        super(owner);
    }

    protected abstract CodeEditorPanel createCodePanel();

    /**
     * Throws CompilationException with the compiler's errors if the code does not compile.
     */
    protected abstract void compile(String javaCode) throws CompilationException, IOException;

    protected abstract List<ClassPathEntry> createClassPathEntries() throws IOException;

    /**
     * Builds the dialog; subclasses call it once their fields are set.
     */
    protected void setupComponents() {
        setupDialog();
    }

    @Override
    protected void initComponents() {
        codePanel = createCodePanel();
    }

    @Override
    protected JComponent createContentPanel() {
        JPanel header = new JPanel(new BorderLayout(0, 5));
        header.add(captionLabel, BorderLayout.NORTH);
        header.add(infoLabel, BorderLayout.CENTER);
        ActionCollector collector = new ActionCollector();
        setupMenu(collector);
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        for (Action action : collector.getActions()) {
            toolBar.add(action);
        }
        JButton checkButton = new JButton("Check Syntax");
        checkButton.addActionListener(e -> checkSyntax());
        toolBar.add(checkButton);
        header.add(toolBar, BorderLayout.SOUTH);
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(header, BorderLayout.NORTH);
        panel.add(codePanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Adds the editor's actions to the tool bar.
     */
    protected void setupMenu(ActionCollector menuController) {
    }

    /**
     * Compiles the code and tells the result.
     */
    public void checkSyntax() {
        try {
            compile(getCode());
            JOptionPane.showMessageDialog(this, "The code compiles without errors.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
        } catch (CompilationException | IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    protected Dimension getInitialSize() {
        return new Dimension(900, 650);
    }

    @Override
    protected int getPreferredWidth() {
        return getInitialSize().width;
    }

    @Override
    protected int getPreferredHeight() {
        return getInitialSize().height;
    }

    protected ConfigProvider getEnvironment() {
        return null;
    }

    public CodeEditorPanel getCodePanel() {
        return codePanel;
    }

    protected CodeEditorPanel getCodeEditorPanel() {
        return codePanel;
    }

    public void setCode(String code) {
        codePanel.setText(code == null ? "" : code);
    }

    public String getCode() {
        return codePanel.getText();
    }

    public void setCaption(String caption) {
        captionLabel.setText(caption);
        setTitle(caption);
    }

    /**
     * The script the code is completed and compiled as, the classes it refers to and the HTML
     * description of its variables.
     */
    public void setCompletionContext(ScriptDescriptor descriptor, List<String> classNames, String info) {
        completionContext = descriptor;
        infoLabel.setText(info);
    }

    public ScriptDescriptor getCompletionContext() {
        return completionContext;
    }

    /**
     * The class path of the code, read once until refreshCompletion.
     */
    protected List<ClassPathEntry> getClassPathEntries() throws IOException {
        if (classPathEntries == null) {
            classPathEntries = createClassPathEntries();
        }
        return classPathEntries;
    }

    public void refreshCompletion() {
        classPathEntries = null;
    }

    @Override
    public void rescanCustomCode() {
        refreshCompletion();
    }

    public void cleanUp() {
        dispose();
    }

    /**
     * Describes a variable of the code: "name: Type" as a line of the HTML info text.
     */
    protected void appendParameterInfo(StringBuilder info, java.lang.reflect.Type parameterType, String name, List<String> classNames) {
        info.append(name).append(": <tt>").append(parameterType.getTypeName()).append("</tt><br>");
        classNames.add(parameterType.getTypeName());
    }

    protected void appendScriptClassInfo(StringBuilder info, Class<?> scriptClass) {
        info.append("Return type: <tt>").append(scriptClass == null ? "void" : scriptClass.getName()).append("</tt>");
    }
}
