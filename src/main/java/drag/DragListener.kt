package drag

/**
 * Told about the drags TouchSlopHelper recognises.
 */
interface DragListener
