package com.install4j.framework.undo;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JCheckBox;

/**
 * A check box bound to a boolean value. Each toggle by the user writes the value and is recorded
 * as an undoable edit.
 */
public class CouplingCheckBox extends JCheckBox {
    private Consumer<Boolean> setter;

    public CouplingCheckBox(String text, Supplier<SelectionState> selectionStateSupplier, UndoSupport undoSupport) {
        super(text);
        addActionListener(e -> {
            if (setter == null) {
                return;
            }
            boolean selected = isSelected();
            Consumer<Boolean> boundSetter = setter;
            boundSetter.accept(selected);
            undoSupport.getUndoManager().addEdit(new ComponentEdit(getText(), selectionStateSupplier.get(), this, undoSupport) {
                @Override
                protected void undoChange() {
                    apply(!selected);
                }

                @Override
                protected void redoChange() {
                    apply(selected);
                }

                private void apply(boolean value) {
                    boundSetter.accept(value);
                    if (setter == boundSetter) {
                        setSelected(value);
                    }
                }
            });
        });
    }

    /**
     * Shows the value of the getter; later toggles are written with the setter.
     */
    public void bind(BooleanSupplier getter, Consumer<Boolean> setter) {
        this.setter = setter;
        setSelected(getter.getAsBoolean());
    }
}
