package com.install4j.api.actions;

import com.install4j.api.beans.Bean;

/**
 * An installer or uninstaller action.
 */
public interface Action extends Bean {
}
