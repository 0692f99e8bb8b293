/*
 * Holds state only: ByteString.write links segments into head and adds to size.
 */
package buffer;

/**
 * Bytes held in a circular list of segments, starting at {@code head}.
 */
public final class Buffer
{
  Segment head;
  long size;
}
