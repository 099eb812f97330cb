/*
 * Declares no members; all of its state comes from its base class.
 */
package com.install4j.runtime.beans.formcomponents;

public class HtmlDisplayFormComponent extends AbstractHtmlDisplayFormComponent {
}
