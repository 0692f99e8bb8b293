/*
 * Mutable holder for two strings; both start null.
 */
package app.ads;

public class StringPair {
    public String first;
    public String second;
}
