/*
 * Presents a screen's configured form components to the form API at design time. The constructor
 * walks the screen's component configs once into a tree of form component beans and
 * LayoutGroupImpl nodes, and records in an identity map the config each node came from. The id,
 * name and lookup methods all answer from that map, so they only know objects that are in the
 * tree. The tree and map are built only in the constructor and never updated afterwards.
 */
package com.install4j.ide.gui.views.beans;

import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.GroupType;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.api.screens.Screen;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.GroupConfig;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.gui.views.installer.nodes.BeanNodeDecorations;
import com.install4j.runtime.beans.groups.HorizontalFormComponentGroup;
import com.install4j.runtime.beans.groups.TabGroup;
import com.install4j.runtime.beans.groups.TabbedPaneGroup;
import com.install4j.runtime.installer.frontend.LayoutGroupImpl;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The form of a screen as the IDE shows it: its form components and layout groups with the ids
 * and names of their configs.
 */
public class ScreenFormEnvironment implements FormEnvironment {
    private final ScreenConfig screen;
    private final List<Object> tree;
    /**
     * Identity keys: each bean or group node is matched as that same object, not by equals, so two
     * beans that compare equal still map to their own configs.
     */
    private final Map<Object, BeanConfig> configs = new IdentityHashMap<>();

    public ScreenFormEnvironment(ScreenConfig screen) {
        this.screen = screen;
        tree = createTree(screen.getFormComponentConfigs());
    }

    /**
     * Recurses into a group before registering it, so a group's children are mapped first. A
     * config that is not a group and whose bean is not a FormComponent is left out of both the
     * tree and the map.
     */
    private List<Object> createTree(List<BeanConfig> componentConfigs) {
        List<Object> result = new ArrayList<>();
        for (BeanConfig config : componentConfigs) {
            if (config instanceof GroupConfig group) {
                LayoutGroupImpl layoutGroup = new LayoutGroupImpl(group.getId(), getGroupType(group));
                layoutGroup.getChildren().addAll(createTree(group.getBeanConfigs()));
                configs.put(layoutGroup, group);
                result.add(layoutGroup);
            } else if (config.getBean() instanceof FormComponent component) {
                configs.put(component, config);
                result.add(component);
            }
        }
        return result;
    }

    /**
     * Checks the bean's class in this order and falls back to VERTICAL for any other group bean.
     */
    private static GroupType getGroupType(GroupConfig group) {
        if (group.getBean() instanceof HorizontalFormComponentGroup) {
            return GroupType.HORIZONTAL;
        } else if (group.getBean() instanceof TabbedPaneGroup) {
            return GroupType.TABBED_PANE;
        } else if (group.getBean() instanceof TabGroup) {
            return GroupType.SINGLE_TAB;
        }
        return GroupType.VERTICAL;
    }

    @Override
    public List getFormComponentTree() {
        return tree;
    }

    @Override
    public String getId(FormComponent formComponent) {
        BeanConfig config = configs.get(formComponent);
        return config == null ? null : config.getId();
    }

    @Override
    public String getDesignTimeName(FormComponent formComponent) {
        return getName(formComponent);
    }

    @Override
    public String getDesignTimeName(LayoutGroup layoutGroup) {
        return getName(layoutGroup);
    }

    private String getName(Object object) {
        BeanConfig config = configs.get(object);
        return config == null ? null : BeanNodeDecorations.getDisplayName(config);
    }

    @Override
    public FormComponent getFormComponentById(String id) {
        return (FormComponent)findById(id, FormComponent.class);
    }

    @Override
    public LayoutGroup getLayoutGroupById(String id) {
        return (LayoutGroup)findById(id, LayoutGroup.class);
    }

    /**
     * Linear scan of the map. The type check keeps a group from answering a component lookup that
     * uses the same id. A null id never matches and gives null.
     */
    private Object findById(String id, Class<?> type) {
        for (Map.Entry<Object, BeanConfig> entry : configs.entrySet()) {
            if (type.isInstance(entry.getKey()) && entry.getValue().getId().equals(id)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Screen getScreen() {
        return (Screen)screen.getBean();
    }

    @Override
    public boolean isDesignTime() {
        return true;
    }
}
