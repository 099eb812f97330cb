/*
 * Adds one java.util.Date to the AbstractFileAction settings; it is null until set and kept by
 * reference.
 */
package com.install4j.runtime.beans.actions.files;

import java.util.Date;

public class SetFiletimeAction extends AbstractFileAction {
    private Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
