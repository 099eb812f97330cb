package com.install4j.api.screens;

import com.install4j.api.beans.Bean;

/**
 * An installer or uninstaller screen.
 */
public interface Screen extends Bean {
}
