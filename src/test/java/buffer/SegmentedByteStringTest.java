/*
 * Builds a Buffer by hand from three segments and checks that a SegmentedByteString over its first
 * n bytes behaves exactly like a flat ByteString of the same bytes. The checks cover reads,
 * substrings, range comparisons, equality in both directions, hash code and writing into a new
 * Buffer.
 */
package buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class SegmentedByteStringTest
{
  /** A segment holding {@code text} between two bytes of padding on each side. */
  private static Segment segment(String text)
  {
    byte[] data = ("##" + text + "##").getBytes(Util.UTF_8);
    // With pos 2 and limit length - 2, a read outside the segment's bounds would pick up the "#"
    // padding.
    return new Segment(data, 2, data.length - 2, false, true);
  }

  @Test
  public void answersAsAByteStringOfTheSameBytes()
  {
    byte[] all = "Hello, segmented wörld!".getBytes(Util.UTF_8);
    Buffer buffer = new Buffer();
    buffer.head = segment("Hello, ");
    // A lone head must point to itself both ways before push can append at the tail through
    // head.prev.
    buffer.head.next = buffer.head.prev = buffer.head;
    buffer.head.prev.push(segment("segmented"));
    buffer.head.prev.push(segment(" wörld!"));
    buffer.size = all.length;

    // ö takes two bytes, so all is 24 bytes, and n = 23 drops only the "!".
    int n = all.length - 1; // the last segment is only partly taken
    SegmentedByteString s = new SegmentedByteString(buffer, n);
    ByteString flat = new ByteString(Arrays.copyOf(all, n));

    assertEquals("Hello, segmented wörld", s.utf8());
    assertEquals(n, s.size());
    for (int i = 0; i < n; i++)
    {
      assertEquals(flat.getByte(i), s.getByte(i));
    }
    assertEquals(flat.substring(3, 12), s.substring(3, 12));
    assertArrayEquals(flat.toByteArray(), s.toByteArray());
    // Bytes 4 to 17 cross from the first segment, which ends at 7, through the second, which ends
    // at 16, into the third.
    assertTrue(s.rangeEquals(4, all, 4, 14));
    assertTrue(s.rangeEquals(5, flat, 5, n - 5));
    assertFalse(s.rangeEquals(5, "xyz".getBytes(Util.UTF_8), 0, 3));
    assertEquals(flat, s);
    assertEquals(s, flat);
    assertEquals(flat.hashCode(), s.hashCode());

    Buffer out = new Buffer();
    s.write(out);
    assertEquals(n, out.size);
    assertEquals(flat, new SegmentedByteString(out, n));
  }
}
