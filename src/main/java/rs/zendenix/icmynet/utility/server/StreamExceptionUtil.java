package rs.zendenix.icmynet.utility.server;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.apache.log4j.Logger;

public final class StreamExceptionUtil {

    private static final Logger logger = Logger.getLogger(StreamExceptionUtil.class);

    /**
     * Use with method reference inside stream method's arguments.
     * Catches Exception and returns Optional.empty.
     * Use as .map(x -> exceptionSafe(x, y, X::doSomething)) followed by .filter(StreamExceptionUtil::success)
     * to treat exceptions as errors for rest of the stream.
     *
     * @param biFunction receives a parameter and anotherParameter and returns type R.
     * @param parameter parameter to be passed to biFunction.
     * @param anotherParameter anotherParameter to be passed to biFunction.
     * @param <T> parameter type.
     * @param <U> anotherParameter type.
     * @param <R> return type.
     * @return Optional of type R whose creation can fail.
     */
    public static <T, U, R> Optional<R> exceptionSafe(T parameter, U anotherParameter, BiFunction<T, U, R> biFunction) {
        try {
            // A null result also becomes Optional.empty, so success drops it just as it drops a
            // failure.
            return Optional.ofNullable(biFunction.apply(parameter, anotherParameter));
        } catch (Exception e) {
            // Only Exception is caught; Errors still propagate and end the stream.
            logger.warn("Error in stream, returning Optional.empty", e);
            return Optional.empty();
        }
    }

    /**
     * Use with lambda or method reference inside stream method's arguments.
     * Catches Exception and returns Optional.empty.
     * Use as .map(exceptionSafe(X::doSomething)) followed by .filter(StreamExceptionUtil::success)
     * to treat exceptions as errors for rest of the stream.
     *
     * @param lambda consumes type T and returns type R.
     * @param <T>    lambda parameter type.
     * @param <R>    lambda return type.
     * @return Optional of type R whose creation can fail.
     */
    public static <T, R> Function<T, Optional<R>> exceptionSafe(Function<T, R> lambda) {
        // Returns a function instead of applying it, so the result can be passed straight to map.
        return t -> {
            try {
                return Optional.ofNullable(lambda.apply(t));
            } catch (Exception e) {
                // Only the message is logged at warn; the full stack trace is logged at debug.
                logger.warn(e.getMessage() + " occurred in the stream, returning Optional.empty");
                logger.debug("Error in stream, returning Optional.empty", e);
                return Optional.empty();
            }
        };
    }

    /**
     * Predicate. Meant to be used with .filter method on Optional<T> in order to ignore
     * all what has failed.
     * This must be used in conjuction with exceptionSafe method - which maps to an Optional.empty
     * when and if exception occurs.
     *
     * @param optional object of type Optional<T>.
     * @param <T>      type within Optional.
     * @return If no exception occurred in lambda it returns true, otherwise false.
     */
    public static <T> boolean success(Optional<T> optional) {
        // Cannot tell a caught exception apart from a lambda that returned null, since both give
        // an empty Optional.
        return optional.isPresent();
    }

    /**
     * Unwraps Optional<T> to it's value. Does not work with null values. Use this as final mapper in stream
     * pipe to Optional<T> after success filter has been applied. e.g. .filter(StreamExceptionUtil::success)
     * .map(StreamExceptionUtil::unwrapOptional).
     * @param optional to unwrap.
     * @param <T> value type within Optional.
     * @return value inside Optional.
     */
    public static <T> T unwrapOptional(Optional<T> optional) {
        // Throws NoSuchElementException on an empty Optional, so apply the success filter first.
        return optional.get();
    }

}
