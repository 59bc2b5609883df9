package unnamed;

import android.support.annotation.NonNull;

/**
 * Callback handed a non-null TaskResult carrying a ResultT.
 */
public interface ResultListener3<ResultT> {

    void onResult(@NonNull TaskResult<ResultT> taskResult);
}
