/*
 * Lets the user pick a file to open or save through a Swing JFileChooser built fresh on each call,
 * remembering the last folder across calls in the directory field. Both perform methods first call
 * makeFileChooser to set title, start folder and filters. The save path then preselects a file
 * name and a matching filter through setupFileFilter and selectFilterForFile. An approved save
 * gets the active filter's extension appended when the chosen name has none. Results are read from
 * getSelectedPath, which is empty after a cancel.
 */
package util.gui.fileselector;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import util.StringUtil;

public class JFileChooserFileSelectorService implements FileSelectorService {
	//====================================================================================
	// Object fields
	//====================================================================================

	protected String selectedPath;
	protected File directory;

	//====================================================================================
	// Object methods
	//====================================================================================

	public static String addExtensionToFileWithoutExtension(FileFilter fileFilter, String fileName) {
		// Only a name without an extension, with an ExtensionFileFilter active, is changed: with
		// extension "pdf", "report" becomes "report.pdf"; if the name already ends in a dot, no
		// second dot is added.
		if ("".equals(StringUtil.getExtension(fileName)) && (fileFilter instanceof ExtensionFileFilter)) {
			fileName = fileName + (fileName.endsWith(".") ? "" : ".") + ((ExtensionFileFilter)fileFilter).getExtension();
		}
		return fileName;
	}


	public String getSelectedPath() {
		return selectedPath;
	}

	/**
	 * Creates Filechooser for supplied params.
	 * A new file chooser is created on each call.
	 */
	protected JFileChooser makeFileChooser(String title, String _directory, GenericFileFilter[] filters) {
		JFileChooser fileChooser = new JFileChooser(); 

		fileChooser.setDialogTitle(title);

		// falls back to the last used directory, then to the working directory
		if (null != _directory) {
			directory = new File(_directory);
		} else if (null == directory) {
			directory = new File(System.getProperty("user.dir"));
		}
        // A missing folder, or a path that is a plain file, is still remembered but not applied,
        // so the chooser keeps its own default start folder.
        if ((directory.exists()) && (directory.isDirectory())) {
            fileChooser.setCurrentDirectory(directory);
        }
		// Clears the chooser's built-in filters before adding the given ones in order; filters
		// must not be null because its length is read.
		fileChooser.resetChoosableFileFilters();
		for( int i=0; i<filters.length; i++ )
			fileChooser.addChoosableFileFilter(filters[i]);

		return fileChooser;
	}

	public boolean performOpenService(Frame owner, String title, 
                                String _directory, 
                                GenericFileFilter[] filters)  {
		JFileChooser fileChooser = makeFileChooser(title, _directory, filters);
		if (JFileChooser.APPROVE_OPTION == fileChooser.showOpenDialog(owner)) {
			// Remembers the folder the user browsed to, so the next dialog starts there.
			directory = fileChooser.getCurrentDirectory();
			selectedPath = fileChooser.getSelectedFile().toString();
			fileChooser.setVisible(false);
			return true;
		} else {
      selectedPath = "";
			fileChooser.setVisible(false);
			return false;
		}
	}

	public boolean performSaveService(Frame owner,String title, 
                                String _directory, 
                                String selectedFileName, 
                                GenericFileFilter[] filters) {
		JFileChooser fileChooser = makeFileChooser(title, _directory, filters);
                                
		// Must run after makeFileChooser, because setupFileFilter resolves the preset name against
		// the directory field that makeFileChooser has just updated.
		setupFileFilter(fileChooser, selectedFileName, filters);
		boolean approved = (JFileChooser.APPROVE_OPTION == fileChooser.showSaveDialog(owner));
		if (approved) {
			directory = fileChooser.getCurrentDirectory();
			selectedPath = addExtensionToFileWithoutExtension(fileChooser.getFileFilter(), fileChooser.getSelectedFile().toString());
		} else {
			selectedPath = "";
		}

		return approved;
	}

	public boolean confirmOverwrite(Frame owner, String text, String title) {
		// NO or closing the dialog counts as a refusal.
		return (JOptionPane.showConfirmDialog(owner, text, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION);
	}
	
	/**
	 * Selects the first choosable filter, other than the chooser's accept-all filter, that accepts
	 * the file. If none accepts it, the current filter stays.
	 */
	public static void selectFilterForFile(JFileChooser fileChooser, File file) {
		FileFilter[] filters = fileChooser.getChoosableFileFilters();
		for (int i=0;i<filters.length; i++)
			if (filters[i] != fileChooser.getAcceptAllFileFilter() && filters[i].accept(file)) {
				fileChooser.setFileFilter(filters[i]);
				break;
			}
	}
	
	protected void setupFileFilter(JFileChooser fileChooser,
								String selectedFileName, 
								GenericFileFilter[] filters) {
		if( null != selectedFileName ) {
			File selectedFile = new File(directory, selectedFileName);
			fileChooser.setSelectedFile(selectedFile);
			// autoselection of filter
			selectFilterForFile(fileChooser, selectedFile);
		} else {
			// With no preset name, the first given filter becomes active; an empty array leaves
			// the chooser's current filter as it is.
			if (filters.length >= 1) 
				fileChooser.setFileFilter(filters[0]);
		}
	}
}
