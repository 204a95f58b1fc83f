/*
 * Sends every DocumentListener callback (insert, remove and attribute change) to one abstract
 * onChange, so a subclass handles any edit in a single place.
 */
package util.gui.listeners;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public abstract class DocumentChangeListenerAdapter
extends Object
implements DocumentListener {

	public void insertUpdate(DocumentEvent e) {
		onChange(e);
	}
	
	public void removeUpdate(DocumentEvent e) {
		onChange(e);
	}
	
	public void changedUpdate(DocumentEvent e) {
		onChange(e);
	}
	
	public abstract void onChange(DocumentEvent e);

}
