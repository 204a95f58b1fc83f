package util.gui.listeners;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

/**
 * This listener makes a differentiation if selection was cleared or not,
 * so we know if the selection was cleared or just changed.
 */
public class TwoSelectionStatesListSelectionListener
extends BaseListSelectionListener {

    /** 
     * Example: <code>
     * ListSelectionModel selectionModel = (ListSelectionModel)e.getSource();
     * if (!selectionModel.isSelectionEmpty()) {
     *   showStatus( getMouseHoverMessage(selectionModel.getMinSelectionIndex()) );
     * } 
     * </code>
     */
    protected final void doProcessValueChanged(ListSelectionEvent e) {
		// The event source must be a ListSelectionModel; any other source throws
		// ClassCastException.
		ListSelectionModel selectionModel = (ListSelectionModel)e.getSource();		
		if (selectionModel.isSelectionEmpty()) {
		    processEmptySelection(e);

		} else {
			processSelection(e);
		}
	}

    /**
     * Returns -1 when the selection is empty.
     */
    protected static int getMinSelectionIndex (ListSelectionEvent e) {
        return ((ListSelectionModel)e.getSource()).getMinSelectionIndex();
    }
    
	/**
	 * Both hooks do nothing by default; subclasses override only the state they react to.
	 */
	protected void processSelection(ListSelectionEvent e) {

	}

	protected void processEmptySelection(ListSelectionEvent e) {

	}

	

}
