/*
 * Holds the settings of a chooser on SystemFormComponent: when the streamlined choice is offered,
 * the initial answers for the update and customization questions, and a selection script. The two
 * nested enums pair each constant with a display text that toString returns, and all four fields
 * are null until their setters run.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class StreamlinedInstallationChooserComponent extends SystemFormComponent {
    /**
     * Null by default, so readers must handle a component whose strategy or selections were never
     * set.
     */
    private StreamlinedInstallationStrategy streamlinedInstallationStrategy;
    private UpdateAlertSelection updateAlertSelection;
    private CustomizationSelection customizationSelection;
    private ScriptProperty selectionScript;

    /**
     * The initially selected choice when an update installation is found. The text is shown in the
     * IDE.
     */
    public enum UpdateAlertSelection {
        UPDATE("Update the existing installation"),
        NEW_DIRECTORY("Select a new installation directory");

        /**
         * Fixed per constant by the constructor, while name() still returns the constant's own
         * name, so UPDATE.name() is UPDATE and UPDATE.toString() is the longer text.
         */
        private final String verbose;

        UpdateAlertSelection(String verbose) {
            this.verbose = verbose;
        }

        @Override
        public String toString() {
            return verbose;
        }
    }

    /**
     * The initially selected choice of the streamlining question. The text is shown in the IDE.
     */
    public enum CustomizationSelection {
        STREAMLINED("Streamlined installation"),
        CUSTOMIZE("Customize the installation");

        /**
         * Same pattern as in UpdateAlertSelection: CUSTOMIZE.toString() gives the display text,
         * and valueOf must be given the constant name, not that text.
         */
        private final String verbose;

        CustomizationSelection(String verbose) {
            this.verbose = verbose;
        }

        @Override
        public String toString() {
            return verbose;
        }
    }

    public StreamlinedInstallationStrategy getStreamlinedInstallationStrategy() {
        return streamlinedInstallationStrategy;
    }

    public void setStreamlinedInstallationStrategy(StreamlinedInstallationStrategy streamlinedInstallationStrategy) {
        this.streamlinedInstallationStrategy = streamlinedInstallationStrategy;
    }

    public UpdateAlertSelection getUpdateAlertSelection() {
        return updateAlertSelection;
    }

    public void setUpdateAlertSelection(UpdateAlertSelection updateAlertSelection) {
        this.updateAlertSelection = updateAlertSelection;
    }

    public CustomizationSelection getCustomizationSelection() {
        return customizationSelection;
    }

    public void setCustomizationSelection(CustomizationSelection customizationSelection) {
        this.customizationSelection = customizationSelection;
    }

    public ScriptProperty getSelectionScript() {
        return selectionScript;
    }

    public void setSelectionScript(ScriptProperty selectionScript) {
        this.selectionScript = selectionScript;
    }
}
