/*
 * Base panel that edits a variable's value as a string; createEditor picks the subclass by
 * variable type. Construction calls createComponents and then layoutComponents, so the editor
 * component exists before the default layout places it after the "Variable value:" label. setValue
 * records the incoming value and hands it to applyValue, while getValue reads whatever the
 * subclass's component holds.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.IconLoader;
import com.install4j.config.ProjectConfig;
import com.install4j.config.variables.VariableType;
import com.install4j.ide.ConfigFrame;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public abstract class VariableEditor extends JPanel implements ValueChangeListener {
    public static final String VALUE_LABEL_TEXT = "Variable value:";

    private ConfigFrame context;
    private ValueChangeListener changeListener;
    /**
     * Last value passed to setValue; typing does not update it.
     */
    private String currentValue;

    protected VariableEditor(ConfigFrame context, ValueChangeListener changeListener) {
        this.context = context;
        this.changeListener = changeListener;
        // These run before any subclass constructor body and before subclass field initializers,
        // so fields assigned here must have no initializers, or those would overwrite them.
        createComponents();
        layoutComponents();
    }

    public static VariableEditor createEditor(VariableType variableType, ConfigFrame context, ValueChangeListener changeListener) {
        switch (variableType) {
            case UNDEFINED:
                return new UndefinedEditor(context, changeListener);
            case INTEGER:
                return new IntegerEditor(context, changeListener);
            case LONG:
                return new LongEditor(context, changeListener);
            case BOOLEAN:
                return new BooleanEditor(context, changeListener);
            case STRING_ARRAY:
                return new StringArrayEditor(context, changeListener);
            case INT_ARRAY:
                return new IntegerArrayEditor(context, changeListener);
            // Any other type gets a plain text editor.
            default:
                return new StringEditor(context, changeListener);
        }
    }

    protected abstract JComponent getEditorComponent();

    protected ConfigFrame getContext() {
        return this.context;
    }

    protected String getCurrentValue() {
        return this.currentValue;
    }

    protected ProjectConfig getProjectConfig() {
        return this.context.getConfig();
    }

    public abstract String getValue();

    protected abstract void applyValue(String str);

    protected void createComponents() {
    }

    protected void layoutComponents() {
        // Growing editors get a fill column, so the component stretches; otherwise the column
        // still grows but the component keeps its own width. Example: StringEditor yields
        // "[][grow, fill]" and NumberEditor yields "[][grow]".
        setLayout(new MigLayout("insets 0", "[][grow" + (isGrowing() ? ", fill" : "") + "]", "[align base]"));
        add(new JLabel(VALUE_LABEL_TEXT));
        add(getEditorComponent());
    }

    protected abstract boolean isGrowing();

    @Override
    public void valueChanged() {
        // Forwards change notifications from the edit handlers to the listener given at
        // construction.
        this.changeListener.valueChanged();
    }

    public void setValue(String str) {
        // The stored value is what getOriginalText hands to the edit handlers.
        this.currentValue = str;
        applyValue(str);
    }

    protected void showInvalidValueMessage() {
        IconLoader.showMessage(this, "The entered value is invalid.", JOptionPane.ERROR_MESSAGE);
    }
}
