package com.install4j.config;

/**
 * The user's settings of the IDE.
 */
public class GlobalConfig {

    private static GlobalConfig instance;

    private boolean showNotices = true;
    private boolean showFileAssociationNotice = true;
    private boolean showUrlHandlerNotice = true;

    public static synchronized GlobalConfig getInstance() {
        if (instance == null) {
            instance = new GlobalConfig();
        }
        return instance;
    }

    /**
     * Whether notice panels are shown above the property sheets at all.
     */
    public boolean isShowNotices() {
        return showNotices;
    }

    public boolean isFileAssociationNoticeHidden() {
        return !showFileAssociationNotice;
    }

    public void setShowFileAssociationNotice(boolean showFileAssociationNotice) {
        this.showFileAssociationNotice = showFileAssociationNotice;
    }

    public boolean isUrlHandlerNoticeHidden() {
        return !showUrlHandlerNotice;
    }

    public void setShowUrlHandlerNotice(boolean showUrlHandlerNotice) {
        this.showUrlHandlerNotice = showUrlHandlerNotice;
    }
}
