/*
 * Adds no members; it carries the path-based application settings under its own type.
 */
package com.install4j.runtime.beans.applications;

public class UninstallerApplication extends ApplicationWithPath {
}
