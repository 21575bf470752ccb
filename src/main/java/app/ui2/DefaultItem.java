/*
 * Stateless BaseItem reached through the shared INSTANCE field.
 */
package app.ui2;

public final class DefaultItem extends BaseItem {
    
    public static final DefaultItem INSTANCE = new DefaultItem();
    
}
