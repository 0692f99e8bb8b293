/*
 * A node of a doubly linked ring over an array range from pos to limit. push inserts a node after
 * this one and fixes the links on both neighbours.
 */
package buffer;

/**
 * A slice of a byte array, linked with its neighbours in a Buffer's circular list.
 */
final class Segment
{
  final byte[] data;
  int pos;
  int limit;
  boolean shared;
  boolean owner;
  Segment next;
  Segment prev;

  Segment(byte[] data, int pos, int limit, boolean shared, boolean owner)
  {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /**
   * Links {@code segment} in right after this one.
   */
  void push(Segment segment)
  {
    segment.prev = this;
    segment.next = next;
    // next must not be null: push works only on a node that is already in a ring.
    next.prev = segment;
    next = segment;
  }
}
