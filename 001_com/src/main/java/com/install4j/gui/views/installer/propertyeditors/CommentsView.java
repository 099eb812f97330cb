package com.install4j.gui.views.installer.propertyeditors;

/**
 * A view whose selected beans can be commented, grouped, enabled and disabled.
 */
public interface CommentsView {
    void addComments();

    void removeComments();

    /**
     * Puts the selected beans into a new group.
     */
    void createGroup(Object selection);

    void dissolveGroup();

    void setSelectionEnabled(boolean enabled);

    void showNextComment();

    void showPreviousComment();
}
