/*
 * Filters a file chooser. Directories always pass, so the user can move through them, and a file
 * passes when the text after its last dot equals the extension, ignoring case.
 */
package util.gui.fileselector;

import java.io.File;

import util.StringUtil;

/**
 * Accepts directories and files with one extension, in any case.
 */
public class ExtensionFileFilter extends GenericFileFilter {
	protected final String extension;
	protected final String description;

	public ExtensionFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean accept(File f) {
		// Example: with jpg, PIC.JPG passes, while pic.png and pic do not.
		return f.isDirectory() || extension.equalsIgnoreCase(StringUtil.getExtension(f.getName()));
	}

	public String getDescription() {
		return description;
	}

	public String getExtension() {
		return extension;
	}
}
