/*
 * Holds one UpdateSchedule on LeadingLabelComponent as the initial selection; it is null until
 * setInitialUpdateSchedule is called.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.update.UpdateSchedule;

public class UpdateScheduleSelectorComponent extends LeadingLabelComponent {
    private UpdateSchedule initialUpdateSchedule;

    public UpdateSchedule getInitialUpdateSchedule() {
        return initialUpdateSchedule;
    }

    public void setInitialUpdateSchedule(UpdateSchedule initialUpdateSchedule) {
        this.initialUpdateSchedule = initialUpdateSchedule;
    }
}
