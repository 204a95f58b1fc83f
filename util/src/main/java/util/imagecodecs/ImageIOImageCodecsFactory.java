/*
 * Writes JPEG and PNG images through javax.imageio, each codec holding its accepted extensions, an
 * ImageIO format name and a description pair. accepts and makeCodec both use the first codec in
 * codecs whose extension list matches without regard to case. getDescriptions gathers each codec's
 * extension and description for a file chooser. Unknown extensions get the first codec, which is
 * JPEG.
 */
package util.imagecodecs;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import util.StringUtil;

public class ImageIOImageCodecsFactory implements ImageCodecsFactory {
  ImageIOCodec []codecs = new ImageIOCodec[] {
          new ImageIOCodec(new String[]{"jpg", "jpeg"}, "JPEG image files"),
          new ImageIOCodec("png", "PNG image files")
  };

  static class ImageIOCodec implements ImageCodec {
    private final String extension;
    private final String[] descr;
    private final String[] allExtensions;

    public ImageIOCodec(String[] allExtensions, String description) {
			// The first extension serves as the ImageIO format name and as the description key; an
			// empty array fails here.
			this.extension = allExtensions[0];
			this.descr = new String[] {extension, description};
			this.allExtensions = allExtensions;
		}

		public boolean acceptsExtension(String extension) {
			for (int i = 0; i < allExtensions.length; i++) {
				if (allExtensions[i].equalsIgnoreCase(extension)) return true;
			}
			return false;
		}

		public ImageIOCodec(String extension, String description) {
			this(new String[]{extension}, description);
		}

    public void saveToStream(BufferedImage currentImage,
                             BufferedOutputStream bufferedOutputStream) throws IOException {
      // ImageIO.write returns false when no writer exists for the format, and that result is not
      // checked.
      ImageIO.write(currentImage, extension, bufferedOutputStream);
    }

    public String []getDescription() {
      return descr;
    }

  }

  /**
   * The outer array is new, but each row is the codec's own descr array, so changing a row changes
   * the codec.
   */
  public String[][] getDescriptions() {
    int length = codecs.length;
    String [][]descrs = new String[length][];
    for (int i = 0; i < length; i++) {
      descrs[i] = codecs[i].getDescription();
    }
    return descrs;
  }

  public boolean accepts(String fileName) {
    return findCodecForExtension(StringUtil.getExtension(fileName)) != -1;
  }

  /**
   * Returns -1 when no codec matches; a null extension matches none.
   */
  private int findCodecForExtension(String extension) {
    for (int i = 0; i < codecs.length; i++) {
      if (codecs[i].acceptsExtension(extension)) {
        return i; 
      }
    }
    return -1;
  }

  public ImageCodec makeCodec(String extension) {
    int ind = findCodecForExtension(extension);

    if (ind != -1) {
      return codecs[ind];
    }

    // For example, "gif" or null fall back to codecs[0], the JPEG codec.
    return codecs[0];
  }
}
