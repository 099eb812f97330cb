package com.install4j.api.context;

/**
 * The context of installer screens, actions and scripts.
 */
public interface InstallerContext extends Context {
}
