package util.gui.fileselector;

import javax.swing.filechooser.FileFilter;

/**
 * The file filter that the selector services take.
 */
public abstract class GenericFileFilter extends FileFilter {
}
