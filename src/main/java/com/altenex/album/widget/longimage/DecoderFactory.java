package com.altenex.album.widget.longimage;

/**
 * A factory for classes which decode images.
 */
public interface DecoderFactory<T> {

    /**
     * Implementations may create the decoder by reflection, so the reflection exceptions are
     * passed to the caller.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
