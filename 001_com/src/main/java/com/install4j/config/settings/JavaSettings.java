package com.install4j.config.settings;

/**
 * The JDK that scripts are compiled with; an empty home means the JDK the IDE runs on.
 */
public class JavaSettings {
    private String jdkHome = "";

    public String getJdkHome() {
        return jdkHome;
    }

    public void setJdkHome(String jdkHome) {
        this.jdkHome = jdkHome;
    }
}
