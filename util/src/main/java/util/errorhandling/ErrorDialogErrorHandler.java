/*
 * Reports an exception by creating an ErrorDialog with a fixed title. The dialog's parent is the
 * source when the source is an AWT Component, and null for any other source, including null.
 */
package util.errorhandling;

import java.awt.Component;

import util.gui.dialogs.ErrorDialog;

public class ErrorDialogErrorHandler implements IErrorHandler {
  //------------------------------------------------------------------
  // IErrorHandler
  public void notify(Object source, Throwable exception) {
    Component parent = null;
    if(source instanceof Component) {
      parent = (Component)source;
    }

    new ErrorDialog(parent, exception, TITLE, null);
  }
  //------------------------------------------------------------------
  private final static String TITLE = "Error happened";
}
