/*
 * Concrete subclass that takes every property and behavior from AbstractWriteResponseFileAction
 * unchanged.
 */
package com.install4j.runtime.beans.actions.misc;

public class CreateResponseFileAction extends AbstractWriteResponseFileAction {
}
