/*
 * Sorts property sheet rows by the sort key attribute of the matching PropertyDescriptor, and
 * breaks ties by the descriptor's position in the BeanInfo array.
 */
package com.install4j.gui.views.installer.propertyeditors;

import com.ejt.internal.util.BeanDescriptorUtil;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.jidesoft.grid.Property;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.util.Comparator;

/**
 * Orders property rows by the sort keys of their descriptors, then in the order the BeanInfo
 * lists the descriptors. Rows without a descriptor come last.
 */
public class PropertyComparator implements Comparator<Property> {
    private final PropertyDescriptor[] descriptors;

    public PropertyComparator(BeanInfo beanInfo) {
        descriptors = beanInfo.getPropertyDescriptors();
    }

    @Override
    public int compare(Property property1, Property property2) {
        int result = Integer.compare(sortKey(property1), sortKey(property2));
        return result != 0 ? result : Integer.compare(index(property1), index(property2));
    }

    private int sortKey(Property property) {
        int index = index(property);
        // A row without a descriptor gets MAX_VALUE, and one whose descriptor has no sort key gets
        // MAX_VALUE - 1, so it still sorts before rows that lack a descriptor. Example: a(5), b(no
        // key), c(5) sort as a, c, b.
        return index == Integer.MAX_VALUE ? Integer.MAX_VALUE
            : BeanDescriptorUtil.getValue(descriptors[index], Install4JPropertyDescriptor.ATTRIBUTE_SORT_KEY, Integer.MAX_VALUE - 1, Integer.class);
    }

    private int index(Property property) {
        for (int i = 0; i < descriptors.length; i++) {
            if (descriptors[i].getName().equals(property.getName())) {
                return i;
            }
        }
        // MAX_VALUE marks a row with no matching descriptor, so two such rows compare equal.
        return Integer.MAX_VALUE;
    }
}
