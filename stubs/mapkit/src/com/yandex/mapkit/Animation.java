// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a camera move's animation. See README, "Stand-ins".
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
