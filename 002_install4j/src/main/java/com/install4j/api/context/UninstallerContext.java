package com.install4j.api.context;

/**
 * The context of a running uninstaller.
 */
public interface UninstallerContext extends Context {
}
