/*
 * Maps each VoteCardType ordinal to a fixed case number, ACTIVE_TITLE 1 through COMPLETED 5, for
 * switch statements to use. Each store sits in its own try, so a constant absent at runtime raises
 * NoSuchFieldError, which is caught and leaves its slot 0 while the rest still load.
 */
package app.vote2;

import com.weltevik.managetogether.core.models.VoteCardType;

public abstract class VoteCardTypeMap {
    public static final int[] $SwitchMap$com$mirs$managetogether$core$models$VoteCardType;

    static {
        int[] map = new int[VoteCardType.values().length];
        try {
            map[VoteCardType.ACTIVE_TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VoteCardType.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VoteCardType.FUTURE_TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VoteCardType.FUTURE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[VoteCardType.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$mirs$managetogether$core$models$VoteCardType = map;
    }
}
