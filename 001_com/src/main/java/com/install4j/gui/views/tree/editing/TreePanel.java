package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;
import com.shared.ui.view.Refreshable;

import javax.swing.JPanel;

/**
 * A panel that edits the target of a selection. The constructor calls the overridable hooks
 * createComponents, layoutComponents and addListeners; they run before subclass fields are
 * initialized, although getModel already works. updateFields shows the target.
 */
public abstract class TreePanel<C, T extends SelectionTree> extends JPanel implements Refreshable {
    private ContextHolder<? extends C, ? extends T> model;

    protected TreePanel(ContextHolder<? extends C, ? extends T> model) {
        this.model = model;
        createComponents();
        layoutComponents();
        addListeners();
    }

    public abstract void updateFields();

    protected void createComponents() {
    }

    protected void layoutComponents() {
    }

    protected void addListeners() {
    }

    protected ContextHolder<? extends C, ? extends T> getModel() {
        return model;
    }

    protected C getTarget() {
        return model.getTarget();
    }

    protected SelectionHandler<? extends T> getController() {
        return getModel().getHandler();
    }

    /**
     * The target was changed: the project is modified.
     */
    protected void notifyChanged() {
        getGui().setModified(true);
    }

    @Override
    public void refresh() {
        getController().refresh();
    }

    protected ConfigFrame getGui() {
        return getController().getContext();
    }
}
