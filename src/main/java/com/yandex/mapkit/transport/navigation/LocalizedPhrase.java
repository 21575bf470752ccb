/*
 * Wraps a native navigation phrase made of tokens, full text and language, the type a Speaker is
 * given to say or to time. Validated constructor arguments go to native init and fill the caches.
 * Otherwise the synchronized getters fetch each field from native code once. serialize moves the
 * native object through the archive as a single buffer.
 */
package com.yandex.mapkit.transport.navigation;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds separate phrase for navigation
 */
public class LocalizedPhrase  implements Serializable  {
    public static String getNativeName() { return "yandex::maps::mapkit::transport::navigation::LocalizedPhrase"; }

    /**
     * Phrase tokens
     */
    @NonNull
    public synchronized List<PhraseToken> getTokens() {
        // Caches on the first call; later calls return the same list without going back to native
        // code.
        if (!tokens__is_initialized) {
            tokens = getTokens__Native();

            tokens__is_initialized = true;
        }
        return tokens;
    }
    
    private List<PhraseToken> tokens;
    private boolean tokens__is_initialized = false;

    /**
     * Phrase full text
     */
    @NonNull
    public synchronized String getText() {
        if (!text__is_initialized) {
            text = getText__Native();

            text__is_initialized = true;
        }
        return text;
    }
    
    private String text;
    private boolean text__is_initialized = false;

    /**
     * Language
     */
    @NonNull
    public synchronized AnnotationLanguage getLanguage() {
        if (!language__is_initialized) {
            language = getLanguage__Native();

            language__is_initialized = true;
        }
        return language;
    }
    
    private AnnotationLanguage language;
    private boolean language__is_initialized = false;

    @Override
    public void serialize(Archive archive) {
        // Reading swaps in a native object rebuilt from the archive's buffer. Writing adds the
        // saveNative bytes, so the archive holds the native form rather than the three Java
        // fields.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        }
        else {
            ByteBuffer.allocateDirect(10);

            archive.add(saveNative());
        }
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        @NonNull List<PhraseToken> tokens,
        @NonNull String text,
        @NonNull AnnotationLanguage language);

    /**
     * Used for phrases that already exist on the native side; nothing is cached until a getter
     * runs.
     */
    private LocalizedPhrase(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<PhraseToken> getTokens__Native();

    private native String getText__Native();

    private native AnnotationLanguage getLanguage__Native();

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer buffer);

    public LocalizedPhrase(
            @NonNull List<PhraseToken> tokens,
            @NonNull String text,
            @NonNull AnnotationLanguage language) 
    {
        // All three fields are required; any null is rejected before init, so no native object is
        // created for such input.
        if (tokens == null) {
            throw new java.lang.IllegalArgumentException("Required field \"tokens\" cannot be null");
        }
        if (text == null) {
            throw new java.lang.IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (language == null) {
            throw new java.lang.IllegalArgumentException("Required field \"language\" cannot be null");
        }
        this.nativeObject = init(
            tokens,
            text,
            language);
        this.tokens = tokens;
        this.tokens__is_initialized = true;
        this.text = text;
        this.text__is_initialized = true;
        this.language = language;
        this.language__is_initialized = true;
    }

    /**
     * nativeObject stays null and nothing is cached until serialize reads a native object in.
     */
    public LocalizedPhrase() {}
}
