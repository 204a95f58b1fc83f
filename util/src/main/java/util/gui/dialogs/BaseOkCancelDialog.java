/*
 * Builds a plain OK/Cancel option pane from a caller-supplied body and buttons, then shows it
 * modally and reports whether OK was chosen; subclasses decide when OK is enabled through
 * updateOKState.
 */
package util.gui.dialogs;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public abstract class BaseOkCancelDialog extends  BaseOptionPaneDialog {

    protected JButton okButton;
    protected static final String OK_LABEL = "OK";
    protected static final String CANCEL_LABEL="Cancel";


    protected void buildOptionPaneAndCreateDialog(JFrame frame, String title, Object[] messageBody, Object[] ok_cancel_options){

        optionPane = new JOptionPane(messageBody, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        optionPane.setOptions(ok_cancel_options);

         dialog = optionPane.createDialog(frame, title);
    }


    protected abstract void updateOKState();

    public  boolean showDialog(){

        updateOKState();
        dialog.show();
        // Null when the window is closed without a button; otherwise the Integer option code
        // stored by the clicked button.
        Object choice = optionPane.getValue();

        if (null == choice)
           return false;
        else
          return choice.equals(new Integer(JOptionPane.OK_OPTION));
    }


}
