/*
 * Adds no fields or methods to Application.
 */
package com.install4j.build.export.beans.applications;

import com.install4j.runtime.beans.applications.Application;

public class ExportApplication extends Application {
}
