package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for JIDE's commercial grid Property: a named row of a property table with a value, a
 * category, the contexts its editor and converter are looked up with, and child properties.
 */
public abstract class Property implements ExpandableRow {
    private String name;
    private String displayName;
    private Class<?> type;
    private String category;
    private String description;
    private ConverterContext converterContext;
    private EditorContext editorContext;
    private final List<Property> children = new ArrayList<>();
    private ExpandableRow parent;
    private boolean expanded;

    protected Property() {
    }

    protected Property(String name) {
        this(name, name);
    }

    protected Property(String name, String displayName) {
        this(name, displayName, String.class);
    }

    protected Property(String name, String displayName, Class<?> type) {
        this(name, displayName, type, null);
    }

    protected Property(String name, String displayName, Class<?> type, String category) {
        this(name, displayName, type, category, null);
    }

    protected Property(String name, String displayName, Class<?> type, String category, ConverterContext context) {
        this(name, displayName, type, category, context, null);
    }

    protected Property(String name, String displayName, Class<?> type, String category, ConverterContext context, List<Property> children) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.category = category;
        this.converterContext = context;
        if (children != null) {
            addChildren(-1, children);
        }
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Always true in this stub, with no setter, so every property stays editable, unlike JIDE's
     * Property, whose setEditable(false) makes a property read-only.
     */
    public boolean isEditable() {
        return true;
    }

    /**
     * True for the rows a property table shows for its categories.
     */
    public boolean isCategoryRow() {
        return false;
    }

    public ConverterContext getConverterContext() {
        return converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        this.converterContext = converterContext;
    }

    public EditorContext getEditorContext() {
        return editorContext;
    }

    public void setEditorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
    }

    @Override
    public ExpandableRow getParent() {
        return parent;
    }

    public void setParent(ExpandableRow parent) {
        this.parent = parent;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean hasChildren() {
        return !children.isEmpty();
    }

    @Override
    public List<?> getChildren() {
        return children;
    }

    public void addChild(Property child) {
        child.setParent(this);
        children.add(child);
    }

    /**
     * Inserts the children at the index; -1 appends them.
     */
    public void addChildren(int index, List<? extends Property> newChildren) {
        for (Property child : newChildren) {
            child.setParent(this);
        }
        children.addAll(index < 0 ? children.size() : index, newChildren);
    }

    public void removeAllChildren() {
        for (Property child : children) {
            child.setParent(null);
        }
        children.clear();
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
