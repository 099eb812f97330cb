/*
 * Adds nothing to AbstractExtractArchiveAction and only gives that base a concrete type.
 */
package com.install4j.runtime.beans.actions.files;

public class ExtractTarFileAction extends AbstractExtractArchiveAction {
}
