/*
 * Base for key-value converters, supplying how one pair becomes text.
 */
package com.install4j.runtime.beans.mappers;

import com.install4j.api.beaninfo.PropertyConverter;

public abstract class AbstractKeyValuePropertyConverter implements PropertyConverter {

  protected void appendKeyValuePair(StringBuilder builder, String key, String value) {
    // A "; " in the key or the value wraps the whole pair in quotes.
    boolean quote = key.contains("; ") || value.contains("; ");
    if (quote) {
      builder.append('"');
    }

    builder.append(key).append('=').append(value);

    if (quote) {
      builder.append('"');
    }
  }

}
