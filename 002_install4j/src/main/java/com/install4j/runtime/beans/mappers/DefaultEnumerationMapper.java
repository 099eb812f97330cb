/*
 * Lists the values an enumeration property may take, each as an entry holding its display string,
 * the value and an optional icon. A Java enum contributes its constants in declaration order; any
 * other class contributes public uppercase-named fields that hold an instance of exactly that
 * class. Both paths share one filter and one icon lookup, and the context string is returned
 * unchanged.
 */
package com.install4j.runtime.beans.mappers;

import com.install4j.api.beaninfo.EnumerationMapEntry;
import com.install4j.api.beaninfo.EnumerationMapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

public class DefaultEnumerationMapper implements EnumerationMapper {

    private Class enumerationClass;
    private Map<Object, Icon> icons;
    private String context;
    /**
     * Set of values to offer; null means every candidate is accepted.
     */
    private Set<Object> values;

    public DefaultEnumerationMapper(Class enumerationClass, Map<Object, Icon> icons) {
        // The two-argument form accepts every value and uses a fixed default context.
        this(enumerationClass, icons, null, "defaultEnumContext");
    }

    public DefaultEnumerationMapper(Class enumerationClass, Map<Object, Icon> icons, Set<Object> values, String context) {
        this.enumerationClass = enumerationClass;
        this.icons = icons;
        this.values = values;
        this.context = context;
    }

    @Override
    public Class getEnumerationClass() {
        return enumerationClass;
    }

    @Override
    public EnumerationMapEntry[] getEnumerationMapEntries() {
        List result = new ArrayList();
        if (enumerationClass.isEnum()) {
            Object[] enumConstants = enumerationClass.getEnumConstants();
            for (Object e : enumConstants) {
                if (isValueAccepted(e)) {
                    result.add(new EnumerationMapEntry(e.toString(), e, getIcon(e)));
                }
            }
        } else {
            // getFields yields only public fields, inherited ones included; a field whose read
            // throws, such as a non-static one read with a null target, is dropped by the catch
            // below.
            for (Field field : enumerationClass.getFields()) {
                try {
                    String name = field.getName();
                    // fields must be written identical to uppercase to qualify here.
                    if (name.toUpperCase().equals(name)) {
                        // Enum fields will be static
                        Object enumConstant = field.get(null);
                        // The exact-class check leaves out subclass instances and values of other
                        // types.
                        if (enumConstant != null && enumConstant.getClass() == enumerationClass) {
                            if (isValueAccepted(enumConstant)) {
                                result.add(new EnumerationMapEntry(enumConstant.toString(), enumConstant, getIcon(enumConstant)));
                            }
                        }
                    }
                } catch (Exception e) {}
            }
        }

        return (EnumerationMapEntry[])result.toArray(new EnumerationMapEntry[0]);
    }

    private Icon getIcon(Object value) {
        return icons != null ? icons.get(value) : null;
    }

    private boolean isValueAccepted(Object value) {
        return values == null || values.contains(value);
    }

    @Override
    public String getContext() {
        return context;
    }
}
