/*
 * Encodes a small blank image with codecs from two factories, then checks which file names each
 * factory accepts and which bytes each codec writes. The helper write decodes every result back
 * through ImageIO before the leading bytes are compared.
 */
package util.imagecodecs;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageCodecsTest {
    private static byte[] write(ImageCodec codec) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(bytes);
        codec.saveToStream(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), out);
        // Without the flush, bytes still held by the buffered stream would be missing from the
        // array that is read back.
        out.flush();
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(8, back.getWidth());
        return bytes.toByteArray();
    }

    @Test
    public void defaultFactoryWritesGifAndJpeg() throws IOException {
        DefaultImageCodecsFactory factory = new DefaultImageCodecsFactory();
        assertTrue(factory.accepts("a.Gif") && factory.accepts("b.JPEG") && factory.accepts("c.jpg"));
        // Matching is by extension and ignores case; a bare gif with no dot is refused, and so is
        // png.
        assertFalse(factory.accepts("d.png") || factory.accepts("gif"));
        assertEquals("GIF8", new String(write(factory.makeCodec("gif")), 0, 4, "US-ASCII"));
        assertEquals((byte)0xD8, write(factory.makeCodec("JPG"))[1]);
        assertEquals((byte)0xD8, write(factory.makeCodec("jpeg"))[1]);
    }

    @Test
    public void imageIOFactoryWritesPngAndFallsBackToJpeg() throws IOException {
        ImageIOImageCodecsFactory factory = new ImageIOImageCodecsFactory();
        assertTrue(factory.accepts("a.PNG") && factory.accepts("b.jpeg") && factory.accepts("c.jpg"));
        assertFalse(factory.accepts("d.gif"));
        assertEquals('P', write(factory.makeCodec("png"))[1]);
        assertEquals((byte)0xD8, write(factory.makeCodec("bmp"))[1]);
        // A bmp request falls back to JPEG output, and the test expects the very same codec
        // instance as for jpg.
        assertSame(factory.makeCodec("jpg"), factory.makeCodec("bmp"));
    }
}
