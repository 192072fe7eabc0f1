/*
 * Marker parameter of the Companion constructors; it carries nothing.
 */
package o;

public final class DefaultMarker {
    private DefaultMarker() {
    }
}
