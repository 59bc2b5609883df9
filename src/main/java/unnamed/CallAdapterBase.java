/*
 * Turns one service-method invocation into its return value. adapt builds a fresh HttpCallImpl
 * from the request factory, the argument array, the raw call factory and the response converter,
 * then hands it to the subclass hook invokeWithCall. DefaultCallAdapter returns whatever its
 * CallAdapter makes of that call. The two suspend variants read the last argument as a
 * Continuation, adapt the call, register a cancellation handler around the adapted call, enqueue
 * it with a continuation callback, and return either the suspension's result or whatever
 * suspendAndThrow gives back when setup throws.
 */
package unnamed;

import javax.annotation.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import retrofit2.KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1;
import retrofit2.KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1;

public abstract class CallAdapterBase<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory retrofit;
    /**
     * Source of the raw calls that each HttpCallImpl wraps.
     */
    public final RawCall.Factory callFactory;
    /**
     * Turns the raw error/response body type into ResponseT for every call this adapter creates.
     */
    public final Converter<ErrorBody, ResponseT> responseConverter;

    public CallAdapterBase(RequestFactory retrofit, RawCall.Factory callFactory,
                    Converter<ErrorBody, ResponseT> responseConverter) {
        this.retrofit = retrofit;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Override
    @Nullable
    public final ReturnT adapt(Object[] args) {
        // A new call object is made on every invocation, so calls are never shared between
        // invocations even when the arguments are equal.
        HttpCall<ResponseT> call =
                new HttpCallImpl<>(retrofit, args, callFactory, responseConverter);
        return invokeWithCall(call, args);
    }

    @Nullable
    public abstract ReturnT invokeWithCall(HttpCall<ResponseT> call, Object[] args);

    public static final class SuspendAwaitAdapter<ResponseT>
            extends CallAdapterBase<ResponseT, Object> {
        public final CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter;

        public SuspendAwaitAdapter(RequestFactory retrofit, RawCall.Factory callFactory,
                            Converter<ErrorBody, ResponseT> responseConverter,
                            CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter,
                            boolean isNullable) {
            super(retrofit, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public Object invokeWithCall(HttpCall<ResponseT> call, Object[] args) {
            // The adapted call, not the original, is the one enqueued and the one the cancellation
            // handler holds, so any wrapping the CallAdapter adds stays in effect.
            HttpCall<ResponseT> newParam = callAdapter.adapt(call);

            // Precondition: args is non-empty and its last element is the Continuation; an empty
            // array throws ArrayIndexOutOfBoundsException, and anything else in that slot fails
            // the cast.
            Continuation<ResponseT> continuation = (Continuation<ResponseT>) args[args.length - 1];

            try {
                CancellableSuspension suspension = new CancellableSuspension<>(KoinExtensions.intercepted(continuation), 1);
                // The cancellation handler is registered before enqueue, so it is already in place
                // by the time the callback can complete the suspension.
                suspension.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(newParam));
                // BodyContinuationCallback resumes the suspension from the call's outcome; only
                // this class, not the response variant, uses it.
                newParam.enqueue(new BodyContinuationCallback(suspension));
                Object result = suspension.getResult();
                // When getResult is COROUTINE_SUSPENDED, that marker is returned unchanged so the
                // caller waits for the callback; the null check throws only for a null
                // continuation and leaves result as it is.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    Intrinsics.checkNotNullParameter(continuation, "frame");
                }
                return result;
            } catch (Exception e) {
                // Any Exception during setup, including a failed cast, is routed through
                // suspendAndThrow with the continuation, and its return value is given back
                // instead of the exception being thrown here.
                return KoinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class SuspendResponseAdapter<ResponseT>
            extends CallAdapterBase<ResponseT, Object> {
        public final CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter;

        public SuspendResponseAdapter(RequestFactory retrofit, RawCall.Factory callFactory,
                               Converter<ErrorBody, ResponseT> responseConverter,
                               CallAdapter<ResponseT, HttpCall<ResponseT>> callAdapter) {
            super(retrofit, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public Object invokeWithCall(HttpCall<ResponseT> call, Object[] args) {
            HttpCall<ResponseT> newParam = callAdapter.adapt(call);

            Continuation<ResponseT> continuation = (Continuation<ResponseT>) args[args.length - 1];

            try {
                CancellableSuspension suspension = new CancellableSuspension<>(KoinExtensions.intercepted(continuation), 1);
                // Same steps as SuspendAwaitAdapter, except that the cancellation handler and
                // ResponseContinuationCallback are the response-awaiting versions.
                suspension.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(newParam));
                newParam.enqueue(new ResponseContinuationCallback(suspension));
                Object result = suspension.getResult();
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    Intrinsics.checkNotNullParameter(continuation, "frame");
                }
                return result;
            } catch (Exception e) {
                return KoinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class DefaultCallAdapter<ResponseT, ReturnT>
            extends CallAdapterBase<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> responseAdapter;

        public DefaultCallAdapter(RequestFactory retrofit, RawCall.Factory callFactory,
                           Converter<ErrorBody, ResponseT> responseConverter,
                           CallAdapter<ResponseT, ReturnT> responseAdapter) {
            super(retrofit, callFactory, responseConverter);
            this.responseAdapter = responseAdapter;
        }

        @Override
        public ReturnT invokeWithCall(HttpCall<ResponseT> call, Object[] args) {
            // Nothing is enqueued here; starting the call is left to whatever the CallAdapter
            // returns.
            return responseAdapter.adapt(call);
        }
    }
}
