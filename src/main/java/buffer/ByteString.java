/*
 * Wraps a byte array that is never changed after construction and offers encodings, comparisons
 * and copies of it. Methods that hand bytes out or derive a new value copy the array first, so the
 * wrapped array stays unchanged. write is the exception: it shares the array with a Buffer segment
 * that it marks as shared.
 */
package buffer;

import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes.
 */
public class ByteString
{
  final byte[] data;
  /**
   * Cached hash, where 0 means not yet computed; transient keeps it out of the serialized form.
   */
  transient int hash;

  ByteString(byte[] data)
  {
    this.data = data;
  }

  public String base64()
  {
    return Base64.getEncoder().encodeToString(data);
  }

  public String utf8()
  {
    return new String(data, Util.UTF_8);
  }

  public String hex()
  {
    StringBuilder result = new StringBuilder();
    for (byte b : data)
    {
      // Writes two lowercase hex digits per byte, high nibble first; the masks drop sign
      // extension, so byte -1 gives "ff".
      result.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    }
    return result.toString();
  }

  /**
   * Appends these bytes to {@code buffer} as one shared segment.
   */
  void write(Buffer buffer)
  {
    if (data.length == 0)
    {
      return; // A buffer holds no empty segments.
    }
    Segment segment = new Segment(data, 0, data.length, true, false);
    if (buffer.head == null)
    {
      // An empty buffer gets the segment as a one-element ring that points at itself both ways.
      buffer.head = segment.prev = segment.next = segment;
    }
    else
    {
      // head.prev is the last segment, so pushing after it appends at the tail.
      buffer.head.prev.push(segment);
    }
    buffer.size += data.length;
  }

  public int size()
  {
    return data.length;
  }

  public byte getByte(int pos)
  {
    return data[pos];
  }

  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount)
  {
    // Bounds are checked before comparing. For example, offset 3 with byteCount 4 on a 6-byte
    // array fails because 3 > 6 - 4.
    return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0
            && otherOffset <= other.length - byteCount
            && Util.rangeEquals(data, offset, other, otherOffset, byteCount);
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount)
  {
    // Delegates with the arguments swapped, so both ranges are still checked against their own
    // arrays.
    return other.rangeEquals(otherOffset, data, offset, byteCount);
  }

  public byte[] toByteArray()
  {
    return data.clone();
  }

  public ByteString toAsciiLowercase()
  {
    byte[] lower = data.clone();
    for (int i = 0; i < lower.length; i++)
    {
      if (lower[i] >= 'A' && lower[i] <= 'Z')
      {
        // Adds 32 to A through Z only; all other bytes pass unchanged.
        lower[i] += 'a' - 'A';
      }
    }
    return new ByteString(lower);
  }

  public ByteString substring(int beginIndex, int endIndex)
  {
    // endIndex is exclusive and the count is endIndex - beginIndex, so substring(2, 5) copies 3
    // bytes.
    Util.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
    return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
  }

  @Override
  public int hashCode()
  {
    // An array whose hash is 0 is recomputed on every call, which still gives the same answer.
    return (hash != 0) ? hash : (hash = Arrays.hashCode(data));
  }

  @Override
  public boolean equals(Object o)
  {
    // Equal sizes plus rangeEquals over the whole array mean byte-for-byte equality, not identity.
    return o == this || (o instanceof ByteString && ((ByteString) o).size() == data.length
            && ((ByteString) o).rangeEquals(0, data, 0, data.length));
  }
}
