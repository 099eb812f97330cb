package com.install4j.api.beans;

/**
 * Marker of all installer beans: applications, screens, actions, form components and their
 * nested value beans.
 */
public interface Bean {
}
