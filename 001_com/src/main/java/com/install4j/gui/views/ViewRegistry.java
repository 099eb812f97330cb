/*
 * Builds the sections of a project window in a fixed order and places each view in the section
 * that hosts it, so the window's views can be listed in navigation order or looked up by class.
 * The constructor creates five sections. Each view is given its section as its ViewContainer, and
 * the section in turn gives the view its frame. getViews flattens the sections in order, and
 * getView searches that flat list.
 */
package com.install4j.gui.views;

import com.install4j.gui.views.general.CompilerVariablesView;
import com.install4j.gui.views.general.JavaVersionView;
import com.install4j.gui.views.general.ProjectOptionsView;
import com.install4j.gui.views.installer.components.InstallationComponentsView;
import com.install4j.gui.views.media.MediaView;
import com.install4j.gui.views.settings.FiniteStateMachinePanel;
import com.install4j.gui.views.settings.snapshot.SnapshotPanel;
import com.install4j.ide.ConfigFrame;
import com.install4j.ide.gui.views.beans.BeansView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a project window and their views, in navigation order.
 */
public class ViewRegistry {
    private final List<ViewSection> sections = new ArrayList<>();

    /**
     * Sections and views are added in the order the navigation shows them. Each view is
     * constructed with its own section as container, so the view's getContext reaches the frame
     * through that section. Each view builds its components, layout and listeners inside its
     * constructor.
     */
    public ViewRegistry(ConfigFrame frame) {
        ViewSection general = addSection(frame, "General Settings");
        general.addView(new JavaVersionView(general));
        general.addView(new FiniteStateMachinePanel(general));
        general.addView(new CompilerVariablesView(general));
        general.addView(new ProjectOptionsView(general));
        general.addView(new SnapshotPanel(general));
        ViewSection files = addSection(frame, "Files");
        files.addView(new DistributionTreeView(files));
        ViewSection components = addSection(frame, "Components");
        components.addView(new InstallationComponentsView(components));
        ViewSection media = addSection(frame, "Media");
        media.addView(new MediaView(media));
        ViewSection installer = addSection(frame, "Installer");
        installer.addView(new BeansView(installer));
    }

    /**
     * Creating and registering happen together, so the order of the sections list is the order of
     * these calls.
     */
    private ViewSection addSection(ConfigFrame frame, String title) {
        ViewSection section = new ViewSection(frame, title);
        sections.add(section);
        return section;
    }

    public List<ViewSection> getSections() {
        return sections;
    }

    /**
     * Returns a new list on each call: sections in order, and within each section its views in tab
     * order. The General Settings views come first and BeansView comes last.
     */
    public List<AbstractStepView> getViews() {
        List<AbstractStepView> views = new ArrayList<>();
        for (ViewSection section : sections) {
            views.addAll(section.getViews());
        }
        return views;
    }

    /**
     * The view of the class, or null.
     */
    public <T> T getView(Class<T> viewClass) {
        // The first match in that order wins. For an interface or superclass, this is the first
        // view that is an instance of it; null when no view matches.
        for (AbstractStepView view : getViews()) {
            if (viewClass.isInstance(view)) {
                return viewClass.cast(view);
            }
        }
        return null;
    }
}
