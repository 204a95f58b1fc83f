/*
 * Shows an AWT FileDialog so the user can pick a file to open or save, and keeps both the picked
 * path and its folder for later calls. Both public perform methods go through performService,
 * passing OPEN or SAVE, and callers read the result with getSelectedPath once the call returns.
 * The directory field carries over between calls, so a later dialog starts in the folder of the
 * last selection unless a directory is passed in.
 */
package util.gui.fileselector;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JOptionPane;

public class FileDialogFileSelectorService implements FileSelectorService {
  //====================================================================================
  // Object fields
  //====================================================================================

  protected String selectedPath;
  /**
   * Last folder used: a non-null argument replaces it, as does the folder of an approved
   * selection, and otherwise it is kept.
   */
  protected String directory;

  public static final int OPEN = 1;
  public static final int SAVE = 2;

  //====================================================================================
  // Object methods
  //====================================================================================

  public String getSelectedPath() {
    return selectedPath;
  }
  
  public boolean performOpenService(Frame owner, String title, String directory, GenericFileFilter[] filters) {
    return performService(owner, OPEN, title, directory, null, filters);	 
  }

  public boolean performSaveService(Frame owner, String title, String directory,
                        String selectedFileName, GenericFileFilter[] filters) {
    return performService(owner, SAVE, title, directory, selectedFileName, filters);
  }

  public boolean confirmOverwrite(Frame owner, String message, String title) {
    // Only Yes confirms; No or closing the dialog counts as a refusal.
    return (JOptionPane.showConfirmDialog(owner, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION);
  }

  public boolean performService(Frame owner, int type, String title, String _directory, String selectedFileName, GenericFileFilter[] filters) {
    FileDialog dialog = new FileDialog(owner);
    dialog.setTitle(title);
    dialog.setMode(toFileDialogMode(type));
    if (null != _directory) {
      directory = _directory;
    }
    if (null != directory)
    	dialog.setDirectory(directory);
    if (null != selectedFileName)
    	dialog.setFile(selectedFileName);
    // FileDialog is modal, so this call blocks until the user approves or cancels.
    dialog.show();
    // getFile returns null when the user cancels, which is how a cancel is told apart from a
    // selection.
    boolean fileSelected = (dialog.getFile() != null);
    if (fileSelected)
    	directory = dialog.getDirectory();
    // A cancel leaves an empty string rather than null; a selection joins folder and name, so
    // folder "/tmp" and file "a.txt" give "/tmp/a.txt" on a Unix-like system.
    selectedPath = fileSelected ? new File(directory, dialog.getFile()).toString() : "";
    dialog.dispose();
    return fileSelected;  
  }
  
  private int toFileDialogMode(int type) {
    switch (type) {
    case OPEN: return FileDialog.LOAD;
    case SAVE: return FileDialog.SAVE;
    // Any type other than OPEN or SAVE fails here, before the dialog is shown.
    default: throw new IllegalArgumentException("type of File selector can be only OPEN or SAVE");
    }
  }
}
