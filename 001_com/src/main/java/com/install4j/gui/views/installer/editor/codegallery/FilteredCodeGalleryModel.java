/*
 * The code gallery's preview component. It gives FilteredModelBase "context" and "formEnvironment"
 * as the filtered names.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.shared.editor.code.FilteredModelBase;

import java.util.Arrays;
import java.util.List;

public class FilteredCodeGalleryModel extends FilteredModelBase {

    @Override
    protected List<String> getFilteredNames() {
        return Arrays.asList("context", "formEnvironment");
    }
}
