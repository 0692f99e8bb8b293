/*
 * Holds shared helpers for the buffer package: a byte-by-byte comparison of two array ranges, an
 * argument check that throws ArrayIndexOutOfBoundsException, and a UTF-8 charset constant.
 */
package buffer;

import java.nio.charset.Charset;

public final class Util
{
  public static boolean rangeEquals(byte[] segmentBytes, int segmentPos, byte[] otherBytes, int otherPos, int length)
  {
    for (int i = 0; i < length; i++)
    {
      if (segmentBytes[i + segmentPos] != otherBytes[i + otherPos])
      {
        return false;
      }
    }
    return true;
  }

  public static void checkOffsetAndCount(long size, long offset, long count)
  {
    // OR-ing offset and count gives a negative value if either one is negative, and comparing size
    // - offset avoids the overflow of offset + count; size 10, offset 8 and count 3 throws.
    if ((offset | count) < 0 || offset > size || size - offset < count)
    {
      throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, count));
    }
  }

  public static final Charset UTF_8 = Charset.forName("UTF-8");
}
