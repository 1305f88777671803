package cc.velnomex.kymeditation.imageloader.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * A DecoderFactory is responsible for creating instances of a decoder class.
 * @param <T> The base decoder type needed by the factory.
 */
public interface DecoderFactory<T> {

    /**
     * Declares reflection exceptions so reflective implementations can leave failure handling to
     * callers.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
