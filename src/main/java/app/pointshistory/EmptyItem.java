/*
 * Stateless item type, used through one shared INSTANCE rather than new objects.
 */
package app.pointshistory;

public final class EmptyItem extends BaseItem {

    public static final EmptyItem INSTANCE = new EmptyItem();

}
