// Stand-in for Forge's LazyOptional: a capability value resolved on first use.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    private T resolve() {
        if (value == null && supplier != null)
            value = supplier.get();
        return value;
    }

    /**
     * Runs the supplier to decide; Forge only checks that a supplier is set and the optional has
     * not been invalidated.
     */
    public boolean isPresent() {
        return resolve() != null;
    }

    public T orElse(T other) {
        T v = resolve();
        return v != null ? v : other;
    }

    public T orElseGet(Supplier<? extends T> other) {
        T v = resolve();
        return v != null ? v : other.get();
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = resolve();
        if (v != null)
            consumer.accept(v);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T v = resolve();
        return v == null ? empty() : of(() -> mapper.apply(v));
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }
}
