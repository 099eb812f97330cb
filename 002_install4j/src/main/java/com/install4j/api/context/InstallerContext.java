package com.install4j.api.context;

/**
 * The context of a running installer.
 */
public interface InstallerContext extends Context {
}
