/*
 * Exposes an AnalyticsService over a MeasurementManager by running each operation as a task on the
 * manager's executor. Setters and event loggers queue the task and return at once. Getters pass a
 * ResultFuture to the task and wait up to a fixed timeout for it, substituting a default where
 * none arrives. logEventInternal instead calls the manager directly on the caller's thread.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class RemoteServiceProxy implements AnalyticsService {

  public final MeasurementManager connection;

  public RemoteServiceProxy(MeasurementManager connection) {
    this.connection = connection;
  }

  @Override
  public final String getCurrentScreenClass() {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    ResultFuture result = new ResultFuture();
    measurementManager.executor.execute(new GetCurrentScreenClassTask(measurementManager, result));
    // Blocks the caller until the task reports or the timeout of 500 passes.
    return result.getString(500);
  }

  @Override
  public final void logEventInternal(String str, String str2, Bundle bundle) {
    // Unlike the other methods this bypasses the executor, so it runs synchronously on the calling
    // thread.
    this.connection.logEventInternal(str, str2, bundle);
  }

  @Override
  public final void beginAdUnitExposure(String str) {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    // Fire-and-forget: the task is queued and no result or failure is reported back.
    measurementManager.executor.execute(new BeginAdUnitExposureTask(measurementManager, str));
  }

  @Override
  public final List<Bundle> getConditionalUserProperties(String str, String str2) {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    ResultFuture result = new ResultFuture();
    measurementManager.executor.execute(new GetConditionalPropertiesTask(measurementManager, str, str2, result));
    // A null result becomes an empty list so callers never receive null from this method.
    List<Bundle> list = ResultFuture.getResult(result.getBundle(5000), List.class);
    return list == null ? Collections.emptyList() : list;
  }

  @Override
  public final void setConditionalUserProperty(Bundle bundle) {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    measurementManager.executor.execute(new SetConditionalUserPropertyTask(measurementManager, bundle));
  }

  @Override
  public final void endAdUnitExposure(String str) {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    measurementManager.executor.execute(new EndAdUnitExposureTask(measurementManager, str));
  }

  @Override
  public final void logEvent(String str, String str2, Bundle bundle) {
    MeasurementManager measurementManager = this.connection;
    Objects.requireNonNull(measurementManager);
    measurementManager.executor.execute(new LogEventTask(measurementManager, str, str2, bundle));
  }

  @Override
  public final String getCurrentScreenName() {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GetCurrentScreenNameTask(measurementManager, result));
        return result.getString(500);
  }

  @Override
  public final int getMaxUserProperties(String str) {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GetMaxUserPropertiesTask(measurementManager, str, result));
        // This query allows the longest wait, 10000; when no Integer comes back the limit falls
        // back to 25.
        Integer num = ResultFuture.getResult(result.getBundle(10000), Integer.class);
        if (num == null) {
            return 25;
        }
        return num;
  }

  @Override
  public final String getCachedAppId() {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GetCachedAppIdTask(measurementManager, result));
        // Uses the shortest timeout, 50, so the caller is held only briefly for the cached id.
        return result.getString(50);
  }

  @Override
  public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GetUserPropertiesTask(measurementManager, str, str2, z, result));
        Bundle bundle = result.getBundle(5000);
        // An absent or empty bundle yields the immutable empty map instead of allocating a
        // HashMap.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(bundle.size());
        // Only Double, Long and String values are copied; values of any other type, such as a
        // Boolean, are left out of the result.
        for (String str3 : bundle.keySet()) {
            Object obj = bundle.get(str3);
            if (obj instanceof Double) {
                hashMap.put(str3, obj);
            } else if (obj instanceof Long) {
                hashMap.put(str3, obj);
            } else if (obj instanceof String) {
                hashMap.put(str3, obj);
            }
        }
        return hashMap;
  }

  @Override
  public final String getGmpAppId() {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GetGmpAppIdTask(measurementManager, result));
        return result.getString(500);
  }

  @Override
  public final long generateSessionId() {
        MeasurementManager measurementManager = this.connection;
        Objects.requireNonNull(measurementManager);
        ResultFuture result = new ResultFuture();
        measurementManager.executor.execute(new GenerateSessionIdTask(measurementManager, result));
        Long l = ResultFuture.getResult(result.getBundle(500), Long.class);
        // With no id returned in time, one is made locally: a Random seeded with currentTimeMillis
        // XOR nanoTime gives a long, and the incremented sessionCounter is added, e.g. counter 4
        // becomes 5 and 5 is added.
        if (l == null) {
            long nanoTime = System.nanoTime();
            Objects.requireNonNull((Clock) measurementManager.clock);
            Random random = new Random(System.currentTimeMillis() ^ nanoTime);
            int i = measurementManager.sessionCounter + 1;
            measurementManager.sessionCounter = i;
            return random.nextLong() + ((long) i);
        }
        return l;
  }
}
