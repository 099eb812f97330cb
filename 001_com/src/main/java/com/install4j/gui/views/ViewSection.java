package com.install4j.gui.views;

import com.install4j.ide.ConfigFrame;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A section of the project window's navigation list. It shows its views in tabs, each under its
 * title and description. Before another tab is shown, the frame must let the current view go.
 */
public class ViewSection extends JPanel implements ViewContainer {
    private final ConfigFrame frame;
    private final String title;
    private final List<AbstractStepView> views = new ArrayList<>();
    private final JTabbedPane tabbedPane = new JTabbedPane() {
        @Override
        public void setSelectedIndex(int index) {
            if (index != getSelectedIndex() && getSelectedIndex() >= 0 && !frame.leaveView(getCurrentView())) {
                return;
            }
            super.setSelectedIndex(index);
        }
    };

    public ViewSection(ConfigFrame frame, String title) {
        super(new BorderLayout());
        this.frame = frame;
        this.title = title;
        add(tabbedPane, BorderLayout.CENTER);
    }

    @Override
    public ConfigFrame getFrame() {
        return frame;
    }

    public String getTitle() {
        return title;
    }

    public void addView(AbstractStepView view) {
        views.add(view);
        JLabel titleLabel = new JLabel(view.getTitle());
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, titleLabel.getFont().getSize2D() + 2));
        MultilineLabel description = new MultilineLabel(view.getDescription());
        JPanel header = new JPanel(new BorderLayout(0, 5));
        header.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));
        header.add(titleLabel, BorderLayout.NORTH);
        header.add(description, BorderLayout.CENTER);
        JPanel page = new JPanel(new BorderLayout());
        page.add(header, BorderLayout.NORTH);
        page.add(view, BorderLayout.CENTER);
        tabbedPane.addTab(view.getTitle(), page);
    }

    public List<AbstractStepView> getViews() {
        return views;
    }

    /**
     * Tells the views that the project window closes.
     */
    public void removeViews() {
        for (AbstractStepView view : views) {
            view.onRemove();
        }
    }

    /**
     * Shows the tab of the view, if the current view may be left.
     */
    public void showView(AbstractStepView view) {
        tabbedPane.setSelectedIndex(views.indexOf(view));
    }

    public AbstractStepView getCurrentView() {
        int index = tabbedPane.getSelectedIndex();
        return index < 0 ? null : views.get(index);
    }

    @Override
    public String toString() {
        return title;
    }
}
