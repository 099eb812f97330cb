/*
 * Stores and restores the window's editor state through the global configuration singleton. All
 * windows of this type therefore share one saved state.
 */
package com.install4j.gui;

import com.framework.ui.swing.ConfigEditorWindow;
import com.framework.ui.state.EditorState;
import com.install4j.config.GlobalConfig;

import java.awt.event.ActionListener;

public class ConfigurableWindowBase extends ConfigEditorWindow implements ActionListener {
  @Override
  protected void applyState(EditorState state) {
    GlobalConfig.getInstance().setEditorState(state);
  }

  @Override
  protected EditorState currentState() {
    return GlobalConfig.getInstance().getEditorState();
  }
}
