/*
 * Adapts calls so a service method can return a CompletableFuture of either the body or the whole
 * Response. get inspects the declared return type and picks BodyFutureAdapter or
 * ResponseFutureAdapter. Each adapter wraps the call in a CallFuture, enqueues it and returns the
 * future at once; its callback completes the future when the call finishes. Cancelling the
 * CallFuture with interruption allowed also cancels the underlying call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.HttpException;

@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
  /**
   * Shared instance; the factory has no fields, so one object can serve every lookup.
   */
  public static final CallAdapter.Factory FACTORY = new CompletableFutureCallAdapterFactory();

  @Override public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    // Any return type whose raw class is not CompletableFuture is declined with null.
    if (Utils.getRawType(returnType) != CompletableFuture.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException(
          "CompletableFuture return type must be parameterized "
              + "as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }
    // The upper bound unwraps wildcards: CompletableFuture<? extends User> yields User here, which
    // is not Response, so the body adapter is chosen.
    Type innerType = Utils.getParameterUpperBound(0, (ParameterizedType) returnType);
    if (Utils.getRawType(innerType) != Response.class) {
      return new BodyFutureAdapter<>(innerType);
    }
    // A bare Response has no body type to report, so it is rejected below; Response<User> reaches
    // here and the adapter is built for User.
    if (innerType instanceof ParameterizedType) {
      Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType) innerType);
      return new ResponseFutureAdapter<>(responseType);
    }
    throw new IllegalStateException(
        "Response must be parameterized " + "as Response<Foo> or Response<? extends Foo>");
  }

  @IgnoreJRERequirement
  public static final class CallFuture<T> extends CompletableFuture<T> {
    public final Call<?> call;

    public CallFuture(Call<?> call) {
      this.call = call;
    }

    /**
     * The call is cancelled only when interruption is allowed; cancel(false) marks the future
     * cancelled but leaves the request running.
     */
    @Override public boolean cancel(boolean mayInterruptIfRunning) {
      if (mayInterruptIfRunning) {
        call.cancel();
      }
      return super.cancel(mayInterruptIfRunning);
    }
  }

  @IgnoreJRERequirement
  public static final class BodyFutureAdapter<R> implements CallAdapter<R, Object> {
    public final Type type;

    public BodyFutureAdapter(Type type) {
      this.type = type;
    }

    @Override public Type responseType() {
      return type;
    }

    @Override public Object adapt(Call<R> call) {
      CompletableFuture<R> future = new CallFuture<>(call);
      // The future goes back to the caller before the call finishes; enqueue delivers the outcome
      // later through FutureCallback.
      call.enqueue(new FutureCallback(future));
      return future;
    }

    @IgnoreJRERequirement
    public class FutureCallback implements Callback<R> {
      public final CompletableFuture<R> future;

      public FutureCallback(CompletableFuture<R> future) {
        this.future = future;
      }

      @Override public void onFailure(Call<R> call, Throwable t) {
        future.completeExceptionally(t);
      }

      @Override public void onResponse(Call<R> call, Response<R> response) {
        // When isSuccessful is false the future fails with an HttpException wrapping the response,
        // so callers see such errors only as exceptional completion.
        if (response.isSuccessful()) {
          future.complete(response.body);
        } else {
          future.completeExceptionally(new HttpException(response));
        }
      }
    }
  }

  @IgnoreJRERequirement
  public static final class ResponseFutureAdapter<R> implements CallAdapter<R, Object> {
    public final Type type;

    public ResponseFutureAdapter(Type type) {
      this.type = type;
    }

    @Override public Type responseType() {
      return type;
    }

    @Override
    public Object adapt(Call<R> call) {
      CompletableFuture<Response<R>> future = new CallFuture<>(call);
      call.enqueue(new ResponseCallback(future));
      return future;
    }

    @IgnoreJRERequirement
    public class ResponseCallback implements Callback<R> {

      public final CompletableFuture<Response<R>> future;

      public ResponseCallback(CompletableFuture<Response<R>> future) {
        this.future = future;
      }

      @Override public void onFailure(Call<R> call, Throwable t) {
        future.completeExceptionally(t);
      }

      /**
       * Every response, successful or not, completes normally; only onFailure completes
       * exceptionally, which leaves status checks to the caller.
       */
      @Override public void onResponse(Call<R> call, Response<R> response) {
        future.complete(response);
      }
    }
  }
}
