package com.ejt.internal.app;

import java.net.URL;
import java.util.List;

/**
 * What the running application tells the shared services (updater, image loading, window closing).
 */
public interface ApplicationHost {
    String getProductId();

    String getImagesDirName();

    URL getImageUrl(String imageName);

    String getUpdatesUrl();

    String getChangelogUrl();

    boolean canCloseAll();

    void closeAll();

    String getProductCode();

    String getAutoUpdateDisabledMessage();

    List<String> getUpdaterArguments();

    int getMajorVersion();

    void saveGlobalConfig();
}
