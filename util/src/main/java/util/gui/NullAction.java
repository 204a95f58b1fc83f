/*
 * A placeholder action that always reports itself disabled and does nothing when performed.
 */
package util.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NullAction extends AbstractAction {
  public void actionPerformed(ActionEvent e) {
  }

  public boolean isEnabled() {
    return false;
  }
}
