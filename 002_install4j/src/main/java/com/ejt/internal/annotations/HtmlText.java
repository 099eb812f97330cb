package com.ejt.internal.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a text that may hold HTML markup.
 */
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface HtmlText {
}
