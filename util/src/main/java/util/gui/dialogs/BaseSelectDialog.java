/*
 * Labels the OK button Select and exposes it; it is null until a subclass assigns okButton.
 */
package util.gui.dialogs;

import javax.swing.JButton;

public abstract class BaseSelectDialog extends BaseOkCancelDialog{

    protected static final String SELECT_OPTION = "Select";
    protected static final String CANCEL_OPTION="Cancel";


    public JButton getSelectButton(){ return okButton;}

}
