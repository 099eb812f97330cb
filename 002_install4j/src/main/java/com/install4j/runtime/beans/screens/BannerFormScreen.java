/*
 * Form screen that takes all settings from FormScreen and adds none.
 */
package com.install4j.runtime.beans.screens;

public class BannerFormScreen extends FormScreen {
}
