/*
 * Represents an immutable byte sequence that borrows the data arrays of a Buffer's segment chain
 * instead of copying them. The constructor walks the chain twice. The first pass counts the
 * segments needed to cover byteCount bytes, and the second records each array with its start index
 * and its cumulative end offset. Random access finds a segment by binary search over those
 * cumulative ends. base64, utf8, hex, substring, toAsciiLowercase and toString first flatten the
 * bytes into a contiguous ByteString through toByteArray. write hands the same arrays back to a
 * Buffer as new segments, so no bytes are copied in either direction.
 */
package buffer;

import java.util.Arrays;

/**
 * An immutable byte string composed of segments of byte arrays. It is implemented as an array of
 * segments, plus a directory in two halves that describes how the segments compose this byte string.
 *
 * <p>The first half of the directory is the cumulative byte count of the corresponding segment.
 *
 * <p>The second half of the directory is the offset of the data of {@code segments[i]}. Its data
 * starts at {@code directories[segments.length + i]}.
 */
public final class SegmentedByteString extends ByteString
{

  /**
   * One array per segment, shared with the Buffer this string was built from; bytes outside each
   * segment's recorded range are not part of this string.
   */
  public final transient byte[][]		segments;
  /**
   * For two segments holding 3 and 5 bytes that start at indexes 10 and 0 of their arrays, this is
   * {3, 8, 10, 0}.
   */
  public final transient int       	directories[];

  public SegmentedByteString(Buffer buffer, int byteCount)
  {
    // The base ByteString gets no array; methods that need contiguous bytes build one on demand
    // with toByteString.
    super(null); // Defer assigning the byte array.
    // Throws ArrayIndexOutOfBoundsException when byteCount is negative or exceeds buffer.size.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // Stops at the first segment whose bytes reach byteCount, so a partly used last segment still
    // counts as one.
    for (Segment s = buffer.head; offset < byteCount; s = s.next)
    {
      if (s.limit == s.pos)
      {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. This should not happen!
      }
      offset += (s.limit - s.pos);
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directories = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next)
    {
      segments[segmentCount] = s.data;
      offset += (s.limit - s.pos);
      // Clamps the last entry so the final cumulative count equals byteCount even when that
      // segment holds more bytes; segments of 4 and 6 bytes with byteCount 7 give ends 4 and 7.
      offset = (offset > byteCount) ? byteCount : offset;
      directories[segmentCount] = offset;
      directories[segmentCount + segments.length] = s.pos;
      // The segment's array is now referenced here as well, so the buffer's segment is flagged as
      // shared.
      s.shared = true;
      segmentCount++;
    }
  }

  @Override
  public String base64()
  {
    return toByteString().base64();
  }

  @Override
  public String utf8()
  {
    return toByteString().utf8();
  }

  @Override
  public String hex()
  {
    return toByteString().hex();
  }

  @Override
  public void write(Buffer buffer)
  {
    int offset = 0;
    // segmentOffset carries the previous segment's cumulative end, so directories[s] minus it is
    // this segment's byte count.
    for (int s = 0, segmentOffset = 0, segmentLength; s < segments.length; segmentOffset = offset)
    {
      int segmentPos = directories[segments.length + s];
      segmentLength = directories[s];

      offset += segmentLength - segmentOffset;
      // The new segment spans from segmentPos to segmentPos plus that count over the same array,
      // without copying.
      Segment segment = new Segment(segments[s], segmentPos, segmentPos + offset - segmentOffset,
              true, false);
      if (buffer.head == null)
      {
        // An empty buffer gets this segment as a one-element circular list; otherwise the segment
        // is pushed after the tail, head.prev.
        buffer.head = segment.prev = segment.next = segment;
      }
      else
      {
        buffer.head.prev.push(segment);
      }
      s++;
    }
    buffer.size += offset;
  }

  @Override
  public int size()
  {
    // The last cumulative end is the total length.
    return directories[segments.length - 1];
  }

  @Override
  public byte getByte(int pos)
  {
    Util.checkOffsetAndCount(directories[segments.length - 1], pos, 1);
    int segment = segment(pos);
    // Subtracting the previous segment's end turns pos into an index within the segment; with ends
    // {3, 8}, pos 5 is byte 2 of segment 1, read at that segment's start index plus 2.
    int segmentOffset = (segment == 0) ? 0 : directories[segment - 1];
    int segmentPos = directories[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount)
  {
    // Out-of-range arguments yield false rather than an exception.
    if (offset < 0 || offset > size() - byteCount || otherOffset < 0
            || otherOffset > other.length - byteCount)
    {
      return false;
    }
    // Each pass compares what remains of the current segment, then continues at the next segment's
    // start; with ends {3, 8}, offset 2 and byteCount 4 compare 1 byte from segment 0, then 3
    // bytes from segment 1.
    for (int segment = segment(offset); byteCount > 0; segment++)
    {
      int s = (segment == 0) ? 0 : directories[segment - 1];
      int segmentOffset = offset - s;
      int segmentPos = directories[segments.length + segment];
      int segmentSize = directories[segment] - s;
      int length = Math.min(byteCount, segmentSize - segmentOffset);
      boolean x = Util.rangeEquals(segments[segment], segmentPos + segmentOffset, other, otherOffset,
              length);
      if (!x)
      {
        return false;
      }
      offset += length;
      otherOffset += length;
      byteCount -= length;
    }
    return true;
  }

  @Override
  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount)
  {
    if (offset < 0 || offset > size() - byteCount)
    {
      return false;
    }
    for (int segment = segment(offset); byteCount > 0; segment++)
    {
      int s = (segment == 0) ? 0 : directories[segment - 1];
      int segmentOffset = offset - s;
      int segmentPos = directories[segments.length + segment];
      int segmentSize = directories[segment] - s;
      int length = Math.min(byteCount, segmentSize - segmentOffset);
      // Delegates to other's byte-array overload, so when other is also a SegmentedByteString both
      // sides are walked segment by segment.
      boolean x = other.rangeEquals(otherOffset, segments[segment], segmentPos + segmentOffset, length);
      if (!x)
      {
        return false;
      }
      offset += length;
      otherOffset += length;
      byteCount -= length;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // hash caches the computed value; 0 means it has not been computed yet.
    int result = hash;
    if (result != 0)
    {
      return result;
    }

    result = 1;
    for (int s = 0, segmentOffset = 0, segmentLength; s < segments.length; segmentOffset = directories[s], s++)
    {
      byte[] segment = segments[s];
      int segmentPos = directories[segments.length + s];
      // segmentLength here is the end index in the array, that is, the start index plus the
      // segment's byte count.
      segmentLength = directories[s] - segmentOffset + segmentPos;
      for (int i = segmentPos; i < segmentLength; i++)
      {
        // Folds the bytes in order across segment boundaries, so the result depends only on the
        // byte sequence, not on how it is split.
        result = 31 * result + segment[i];
      }
    }
    hash = result;
    return result;
  }

  @Override
  public byte[] toByteArray()
  {
    byte[] result = new byte[directories[segments.length - 1]];
    for (int segmentOffset = 0, pos = 0, segmentSize; pos < segments.length; segmentOffset = segmentSize, pos++)
    {
      int segmentPos = directories[segments.length + pos];
      segmentSize = directories[pos];
      // Copies each segment's bytes to its cumulative start in result; segmentOffset holds the
      // previous segment's end.
      System.arraycopy(segments[pos], segmentPos, result, segmentOffset, segmentSize - segmentOffset);
    }
    return result;
  }

  @Override
  public ByteString toAsciiLowercase()
  {
    return toByteString().toAsciiLowercase();
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    else if (o instanceof ByteString)
    {
      ByteString that = (ByteString) o;
      boolean cond1 = that.size() == size();
      // Sizes are compared first, so rangeEquals only runs when both lengths are equal.
      boolean cond2 = cond1 && rangeEquals(0, that, 0, size());
      return cond1 && cond2;
    }

    return false;
  }

  @Override
  public ByteString substring(int beginIndex, int endIndex)
  {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override
  public String toString()
  {
    return toByteString().toString();
  }

  /**
   * Returns the index of the segment that holds the byte at {@code pos}.
   */
  public final int segment(int pos)
  {
    // Searches for pos + 1 among the cumulative ends. An exact match means pos is the last byte of
    // that segment; otherwise the insertion point is the first segment whose end exceeds pos. With
    // ends {3, 8}, pos 2 finds 3 at index 0, and pos 3 inserts at index 1.
    int i = Arrays.binarySearch(directories, 0, segments.length, pos + 1);
    return (i >= 0) ? i : ~i;
  }

  /**
   * Reconstructs a byte string from its segmented form.
   */
  public final ByteString toByteString()
  {
    // Builds a fresh contiguous copy on each call; the result is not cached.
    return new ByteString(toByteArray());
  }
}
