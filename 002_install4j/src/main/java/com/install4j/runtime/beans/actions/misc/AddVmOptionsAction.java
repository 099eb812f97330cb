/*
 * Adds an array of VM option strings, null until set and kept by reference, to the inherited
 * launcher id.
 */
package com.install4j.runtime.beans.actions.misc;

public class AddVmOptionsAction extends AbstractModifyVmOptionsAction {
    private String[] vmOptions;

    public String[] getVmOptions() {
        return vmOptions;
    }

    public void setVmOptions(String[] vmOptions) {
        this.vmOptions = vmOptions;
    }
}
