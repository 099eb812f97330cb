/*
 * Adds no fields or methods to ApplicationWithPath.
 */
package com.install4j.build.export.beans.applications;

import com.install4j.runtime.beans.applications.ApplicationWithPath;

public class ExportApplicationWithPath extends ApplicationWithPath {
}
