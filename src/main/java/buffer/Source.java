package buffer;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

  /**
   * Reads up to {@code sinkByteCount} bytes from this source into {@code sink} and returns the
   * number of bytes read.
   */
  long read(Buffer sink, long sinkByteCount);

  /**
   * Closes this source.
   */
  @Override
  void close();
}
