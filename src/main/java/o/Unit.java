/*
 * The one value of the static on... helpers that return nothing else.
 */
package o;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
