/*
 * Marker annotation for types and constructors; @Inherited passes a class-level use on to
 * subclasses.
 */
package com.install4j.runtime.beans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.CONSTRUCTOR})
@Inherited
public @interface BeanInfo {}
