/*
 * Writes an image into a buffered stream; write failures reach the caller as IOException.
 */
package util.imagecodecs;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.IOException;

public interface ImageCodec {
  void saveToStream(BufferedImage currentImage, BufferedOutputStream bufferedOutputStream) throws IOException;
}
