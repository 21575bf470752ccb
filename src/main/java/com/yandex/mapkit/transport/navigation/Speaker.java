package com.yandex.mapkit.transport.navigation;

import androidx.annotation.NonNull;

/**
 * Delegate speaks navigation sentences
 */
public interface Speaker {
    /**
     * Used to speak navigation sentence
     */
    void say(@NonNull LocalizedPhrase sentence);

    /**
     * Returns duration which is needed for speaker to speak current sentence
     */
    double duration(@NonNull LocalizedPhrase sentence);

    /**
     * Informs speaker that all previously submitted tasks are deprecated.
     */
    void reset();

}
