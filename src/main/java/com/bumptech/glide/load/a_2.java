package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utility methods for interacting with {@link com.bumptech.glide.load.ImageHeaderParser}s
 */
public abstract class a_2 {

  /**
   * Returns the orientation for the image from the stream if it can be determined, or -1 otherwise.
   *
   * @param imageHeaderParsers The list of parsers to check.
   * @param is                 The InputStream to parse the orientation from.
   */
  public static int b(
      List<ImageHeaderParser> imageHeaderParsers,
      InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    // Every parser attempt ends with reset(), which needs mark support, so streams without it are
    // wrapped in RecyclableBufferedInputStream.
    final InputStream markEnforcingInputStream =
        !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
    // Mark the stream so it can be reset after each parser.
    int maxBytesToRead = 5 * 1024 * 1024;
    // The mark allows 5 * 1024 * 1024 = 5,242,880 bytes. A parser reading past that may invalidate
    // the mark and make the following reset() fail.
    markEnforcingInputStream.mark(maxBytesToRead);
    return d(
        imageHeaderParsers,
        new g_2() {

          @Override
          public int a(ImageHeaderParser importedClickedParser) throws IOException {
            try {
              return importedClickedParser.getOrientation(markEnforcingInputStream, byteArrayPool);
            } finally {
              // reset() runs even when the parser throws or returns early, so the next parser
              // starts from the marked position.
              markEnforcingInputStream.reset();
            }
          }
        });
  }

  /**
   * Returns the orientation for the image's ByteBuffer if it can be determined, or -1 otherwise.
   *
   * @param imageHeaderParsers The list of parsers to check.
   * @param byteBuffer         The ByteBuffer to parse the orientation from.
   */
  public static int c(
      List<ImageHeaderParser> imageHeaderParsers,
      final ByteBuffer byteBuffer,
      final ArrayPool byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }

    return d(
        imageHeaderParsers,
        new g_2() {

          @Override
          public int a(ImageHeaderParser importedClickedParser) throws IOException {
            try {
              return importedClickedParser.getOrientation(byteBuffer, byteArrayPool);
            } finally {
              // Runs after every attempt, including one that throws, before the next parser is
              // tried.
              com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  /**
   * Returns the orientation for the image from the file descriptor if it can be determined, or
   * -1 otherwise.
   *
   * @param imageHeaderParsers The list of parsers to check.
   * @param parcelFileDescriptorRewinder   The ParcelFileDescriptor to parse the orientation from.
   */
  public static int a(
      List<ImageHeaderParser> imageHeaderParsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool) throws IOException {

    return d(
        imageHeaderParsers,
        new g_2() {

          @Override
          public int a(ImageHeaderParser importedClickedParser) throws IOException {
            // Each parser gets a new stream. is stays null if opening fails, so the finally block
            // skips is.release().
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
              return importedClickedParser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                is.release();
              }
              // Rewind after each attempt.
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the first orientation one of the given parsers can determine, or -1 otherwise.
   */
  public static int d(
      List<ImageHeaderParser> imageHeaderParsers, g_2 callback) throws IOException {
    // List order is priority: the first result other than -1 wins. An empty list gives -1. An
    // exception from a parser stops the search and propagates.
    for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      final int result = callback.a(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * Same flow as the orientation lookup, but the "not found" value is UNKNOWN instead of -1.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> imageHeaderParsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream markEnforcingInputStream = is;
    // Mark the stream so it can be reset after each parser.
    int maxBytesToRead = 5 * 1024 * 1024;
    markEnforcingInputStream.mark(maxBytesToRead);
    return h(
        imageHeaderParsers,
        new h_2() {

          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser importedClickedParser) throws IOException {
            try {
              return importedClickedParser.getType(markEnforcingInputStream);
            } finally {
              markEnforcingInputStream.reset();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> imageHeaderParsers,
      final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(
        imageHeaderParsers,
        new h_2() {

          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser importedClickedParser) throws IOException {
            try {
              return importedClickedParser.getType(byteBuffer);
            } finally {
              com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> imageHeaderParsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool) throws IOException {

    return h(
        imageHeaderParsers,
        new h_2() {

          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser importedClickedParser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
              return importedClickedParser.getType(is);
            } finally {
              if (is != null) {
                is.release();
              }
              // Rewind after each attempt.
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the first type other than UNKNOWN. An empty list gives UNKNOWN, and a parser exception
   * ends the loop.
   */
  public static ImageHeaderParser.ImageType h(
      List<ImageHeaderParser> imageHeaderParsers, h_2 callback) throws IOException {
    for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      final ImageHeaderParser.ImageType result = callback.a(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Runs one parser against the shared input. Callers treat UNKNOWN as "try the next parser".
   */
  public interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser importedClickedParser) throws IOException;
  }

  /**
   * Runs one parser against the shared input. Callers treat -1 as "try the next parser".
   */
  public interface g_2 {
    int a(ImageHeaderParser importedClickedParser) throws IOException;
  }
}
