/*
 * Contract for asking the user for a file to open or save and for confirming an overwrite; perform
 * methods return whether a file was chosen, and getSelectedPath then gives it.
 */
package util.gui.fileselector;

import java.awt.Frame;

public interface FileSelectorService {

	String getSelectedPath();
	
	 boolean performOpenService(Frame owner, String title, 
															String directory, 
															GenericFileFilter[] filters);

	 boolean performSaveService(Frame owner, String title, 
															String directory, 
															String selectedFileName,
															GenericFileFilter[] filters);

	boolean confirmOverwrite(Frame owner, String overwriteMessageText, String overwriteMessageTitle);
	
}
