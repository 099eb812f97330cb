/*
 * Customizer tab that lets the user pick which other form components and layout groups are coupled
 * to the selection state of a check box or radio button. setupControls builds the check tree, its
 * model and the inverse-coupling check box, and setupComponent lays them out in one tab. setObject
 * then loads the edited component's form tree and its stored ids into the model. save writes the
 * ids currently checked in the tree back to the component. The report properties list the coupled
 * items by design-time name, with the inverse flag only shown when at least one item is listed.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.ejt.internal.html.HtmlUtil;
import com.ejt.internal.gui.CheckTreeScrollPane;
import com.ejt.internal.gui.DescriptionLabel;
import com.ejt.internal.gui.DescriptionUtil;
import com.ejt.internal.gui.checktree.CheckTree;
import com.ejt.internal.util.Modifiable;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ProjectReportProperty;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.framework.undo.CouplingCheckBox;
import com.install4j.ide.ReportValues;
import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.ide.gui.views.beans.selection.ViewSelectionState;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.customizers.AbstractCustomizer;
import com.install4j.runtime.beans.formcomponents.CoupledComponentsHolder;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * C must be both a form component and a holder of coupled ids, so one field gives access to the
 * form environment and to the stored coupling state.
 */
public abstract class CoupledComponentsCustomizer<C extends AbstractFormComponent & CoupledComponentsHolder> extends AbstractCustomizer implements Modifiable {

    private static final String PROPERTY_COUPLED_COMPONENT_IDS = "coupledComponentIds";
    private static final String PROPERTY_INVERSE_COUPLING = "inverseCoupling";

    private BeansView beansView;
    private C formComponent;

    private CheckTree checkTree;

    private CheckTreeScrollPane scpCheckTree;
    private CoupledComponentsSelectionModel selectionModel;

    private CouplingCheckBox chkInverseCoupling;

    /**
     * Registers the two persisted properties with empty display texts, plus the selection script
     * properties with a boolean "selected" parameter. The customizer is placed after the regular
     * properties.
     */
    public static void addCustomizerProperties(Install4JBeanInfo beanInfo, String category) {
        BeanInfoUtil.addSelectionScriptProperties(beanInfo, category, new ScriptParameter("selected", boolean.class));

        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_COUPLED_COMPONENT_IDS, beanInfo.getBeanClass(), "", ""));
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INVERSE_COUPLING, beanInfo.getBeanClass(), "", ""));
        beanInfo.setCustomizerPlacement(CustomizerPlacement.AFTER_PROPERTIES);
    }

    /**
     * A null view is allowed, and getView then resolves it from the parent frame.
     */
    public CoupledComponentsCustomizer(BeansView beansView) {
        this.beansView = beansView;
    }

    /**
     * The view given to the constructor, or else the screens and actions view of the parent window.
     */
    public BeansView getView() {
        return beansView != null ? beansView : getFrame().getViewRegistry().getView(BeansView.class);
    }

    protected abstract String getFormComponentName();

    @Override
    public void modified() {
    }

    public C getFormComponent() {
        return formComponent;
    }

    @Override
    protected void save() {
        // Without an environment no ids can be resolved, so the stored list is left unchanged.
        if (formComponent.getFormEnvironment() == null) {
            // the component is not attached to a form environment
            return;
        }
        List<String> thisSelectedIds = selectionModel.getSelectedIds();
        // A change event named "ids" with null old and new values is fired only when the checked
        // list differs from the stored one, compared in order. For example, [a, b] against [b, a]
        // counts as a change.
        if (!thisSelectedIds.equals(formComponent.getCoupledComponentIds())) {
            getPropertyChangeSupport().firePropertyChange("ids", null, null);
        }
        formComponent.setCoupledComponentIds(thisSelectedIds);
    }

    @Override
    public void setObject(Object o) {
        // The model's getFormEnvironment reads through this field, so it has to be set before read
        // builds the nodes.
        this.formComponent = castFormComponent(o);
        
        // setupControls must have run already, because selectionModel and chkInverseCoupling are
        // created there.
        List tree = formComponent.getFormEnvironment().getFormComponentTree();

        List<String> selectedIds = getSelectedIds();

        selectionModel.read(tree, selectedIds);

        // The check box reads and writes the flag directly on the component, through the getter
        // and setter method references.
        chkInverseCoupling.bind(formComponent::isInverseCoupling, formComponent::setInverseCoupling);
    }

    private List<String> getSelectedIds() {
        return formComponent.getCoupledComponentIds();
    }

    /**
     * The edited component is left out of its own tree, so it cannot be coupled to itself.
     * Subclasses may exclude more.
     */
    public boolean isComponentExcluded(FormComponent cmp) {
        return cmp == formComponent;
    }

    @SuppressWarnings("unchecked")
    private C castFormComponent(Object o) {
        return (C)o;
    }

    @Override
    protected void setupControls() {
        super.setupControls();

        // The model and the tree refer to each other. setTree is needed because read expands paths
        // through getTree().
        selectionModel = new CoupledComponentsSelectionModel(this);
        checkTree = new CheckTree(selectionModel);
        selectionModel.setTree(checkTree);
        checkTree.setShowsRootHandles(true);
        // The invisible root is an empty placeholder node. Root handles keep the top-level groups
        // expandable.
        checkTree.setRootVisible(false);

        scpCheckTree = new CheckTreeScrollPane(checkTree);

        // The selection state is supplied lazily, so each undo entry captures the view context at
        // the time the box is clicked.
        chkInverseCoupling = new CouplingCheckBox("Inverse coupling", () -> new ViewSelectionState(getView().getContext()), getView().getUndoSupport());
    }

    public CheckTree getCheckTree() {
        return checkTree;
    }

    @Override
    protected void setupComponent() {
        super.setupComponent();

        addTab("Coupled Form Components", createPanel());
    }

    private JPanel createPanel() {
        JPanel p = new JPanel(new MigLayout("insets 0, wrap", "[grow]"));
        p.add(new DescriptionLabel("You can couple other form components with the selection state of this " + getFormComponentName() +
                ". If the " + getFormComponentName() + " is selected, those components will be enabled, otherwise they will be disabled. " +
                "No checks are done for disabled components and they are ignored by console installers."), "growx");
        p.add(new JLabel("Coupled form components:"), "newline para");
        p.add(scpCheckTree, "grow, push");
        // The description helper adds the check box itself to the panel together with its
        // explanatory text.
        DescriptionUtil.addDescription(chkInverseCoupling, p, "If selected, the coupling of other form components will be inverted with respect to the selection state of the " + getFormComponentName() + ".");
        return p;
    }

    @Override
    public ProjectReportProperty[] getProjectReportProperties() {
        ProjectReportProperty coupledComponentsProperty = new ProjectReportProperty("Coupled components", getCoupledComponentsHTML());
        // The report reads the check box state, not the component's field. The flag is dropped
        // again whenever no coupled item is listed.
        ProjectReportProperty inverseCouplingProperty = new ProjectReportProperty("Inverse coupling", chkInverseCoupling.isSelected() ? ReportValues.of(true) : null);
        if (coupledComponentsProperty.getReportValue() == null) {
            inverseCouplingProperty.setReportValue(null);
        }
        return new ProjectReportProperty[]{coupledComponentsProperty, inverseCouplingProperty};
    }

    private String getCoupledComponentsHTML() {
        // The ids come from the component, not from the tree, so the report shows the saved state.
        List<String> selectedIds = getSelectedIds();
        if (selectedIds.isEmpty()) {
            return null;
        }

        boolean hasEntries = false;
        FormEnvironment formEnvironment = formComponent.getFormEnvironment();
        StringBuilder sb = new StringBuilder();
        sb.append("<ul>");
        for (String selectedId : selectedIds) {
            String name = null;
            // Each id is resolved first as a form component and then as a layout group. Ids that
            // match neither produce no list item.
            FormComponent componentById = formEnvironment.getFormComponentById(selectedId);
            if (componentById != null) {
                name = formEnvironment.getDesignTimeName(componentById);
            } else {
                LayoutGroup group = formEnvironment.getLayoutGroupById(selectedId);
                if (group != null) {
                    name = formEnvironment.getDesignTimeName(group);
                }
            }
            if (name != null) {
                hasEntries = true;
                sb.append("<li>").append(HtmlUtil.escapeHtml(name)).append("</li>");
            }
        }
        sb.append("</ul>");
        // If every id was stale, for example [x] where x no longer exists, null is returned rather
        // than an empty list.
        if (!hasEntries) {
            return null;
        }
        return sb.toString();
    }
}
