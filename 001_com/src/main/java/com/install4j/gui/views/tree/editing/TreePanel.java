package com.install4j.gui.views.tree.editing;

import com.install4j.ide.ConfigFrame;
import com.shared.ui.view.Refreshable;

import javax.swing.JPanel;

/**
 * The constructor calls the overridable init hooks. They run before subclass fields are
 * initialized, although getModel already works. buildUi is not called here.
 */
public abstract class TreePanel<C, T extends SelectionTree> extends JPanel implements Refreshable {
    private ContextHolder<? extends C, ? extends T> model;

    protected TreePanel(ContextHolder<? extends C, ? extends T> model) {
        this.model = model;
        initLayout();
        initListeners();
        initActions();
    }

    public abstract void buildUi();

    protected void initLayout() {
    }

    protected void initListeners() {
    }

    protected void initActions() {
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

    @Override
    public void refresh() {
        getController().refresh();
    }

    protected ConfigFrame getGui() {
        return getController().getContext();
    }
}
