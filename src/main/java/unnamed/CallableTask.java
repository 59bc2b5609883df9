/*
 * Adapts a Callable to a completion continuation: whenever onComplete fires, it ignores the
 * finished task and returns the callable's result, letting any exception from call propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask<TResult> implements OnCompleteListener2<TResult, TResult> {
   public final Callable<TResult> callable;

   public CallableTask(ExecutorHolder executorHolder, Callable<TResult> callable) {
      this.callable = callable;
   }

   @Override
   public TResult onComplete(Task<TResult> task) throws Exception {
      return this.callable.call();
   }
}
