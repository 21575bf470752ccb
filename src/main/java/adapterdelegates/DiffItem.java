package adapterdelegates;

/**
 * An item of a delegation adapter: DelegateDiffCallback matches items by this id.
 */
public interface DiffItem {
    Object getId();
}
