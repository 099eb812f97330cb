package com.install4j.runtime.installer.frontend;

import com.install4j.api.formcomponents.GroupType;
import com.install4j.api.formcomponents.LayoutGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout group of a form with its form components and nested groups. The internal id identifies
 * the group within its form.
 */
public class LayoutGroupImpl implements LayoutGroup {
    private final String internalId;
    private final GroupType groupType;
    private final List<Object> children = new ArrayList<>();

    public LayoutGroupImpl(String internalId, GroupType groupType) {
        this.internalId = internalId;
        this.groupType = groupType;
    }

    public String getInternalId() {
        return internalId;
    }

    @Override
    public GroupType getGroupType() {
        return groupType;
    }

    /**
     * The form components and layout groups in the group; a live list.
     */
    public List<Object> getChildren() {
        return children;
    }
}
