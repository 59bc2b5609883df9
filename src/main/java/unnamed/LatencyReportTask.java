/*
 * Turns the latency samples pending for one event key into one statistics report per event type.
 * For each type, the samples are copied and sorted, then their mean and five percentiles are
 * stored in counters. Those counters are wrapped in a snapshot, a result record and a payload,
 * then logged through the tracker with the current timestamp. After every type is logged, the
 * key's pending entry is removed from the tracker.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzjz;
import com.google.android.gms.internal.mlkit_vision_face.zzkb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class LatencyReportTask implements Runnable
{
    public final LatencyTracker tracker;
    public final zzkb eventKey;
    public final TrackerConfig config;
    
    public LatencyReportTask(final LatencyTracker tracker, final zzkb eventKey, final TrackerConfig config) {
        this.tracker = tracker;
        this.eventKey = eventKey;
        this.config = config;
    }
    
    @Override
    public final void run() {
        final LatencyTracker tracker = this.tracker;
        final zzkb eventKey = this.eventKey;
        final TrackerConfig config = this.config;
        final ListExtractor listExtractor = (ListExtractor)tracker.pendingLatencies.get(eventKey);
        // With no pending entry for the key, nothing is logged and nothing is removed.
        if (listExtractor != null) {
            for (final Object o : listExtractor.keys()) {
                // Copying means the sort below never reorders the list held by the extractor.
                final ArrayList<Long> values = new ArrayList<Long>(listExtractor.extractList(o));
                Collections.sort(values);
                final LongCounters longCounters = new LongCounters();
                long n = 0L;
                final Iterator<Long> iterator2 = values.iterator();
                while (iterator2.hasNext()) {
                    n += (long)iterator2.next();
                }
                // This is an integer mean, so it truncates: samples 10, 20 and 25 sum to 55, and
                // 55 / 3 gives 18. The mask clears the sign bit, and an empty sample list would
                // make this division throw ArithmeticException.
                longCounters.durationMs = (long)(n / values.size()) & Long.MAX_VALUE;
                // The percentiles map onto the counter fields as follows: 100 to startTime, 75 to
                // totalValue, 50 to maxValue, 25 to minValue and 0 to endTime. Each is masked to a
                // non-negative value.
                longCounters.startTime = (Long)LatencyTracker.percentile(values, 100.0) & Long.MAX_VALUE;
                longCounters.totalValue = (Long)LatencyTracker.percentile(values, 75.0) & Long.MAX_VALUE;
                longCounters.maxValue = (Long)LatencyTracker.percentile(values, 50.0) & Long.MAX_VALUE;
                longCounters.minValue = (Long)LatencyTracker.percentile(values, 25.0) & Long.MAX_VALUE;
                longCounters.endTime = (Long)LatencyTracker.percentile(values, 0.0) & Long.MAX_VALUE;
                final CounterSnapshot counterSnapshot = new CounterSnapshot(longCounters);
                final int size = values.size();
                final boolean thickModel = config.options.useThickModel;
                final ReportBuilder reportBuilder = new ReportBuilder();
                zzjz modelType;
                // The report's model type follows the tracker config's useThickModel option.
                if (thickModel) {
                    modelType = zzjz.TYPE_THICK;
                }
                else {
                    modelType = zzjz.TYPE_THIN;
                }
                reportBuilder.modelType = modelType;
                final ResultRecord resultRecord = new ResultRecord();
                // The sample count is masked to a non-negative int.
                resultRecord.count = size & Integer.MAX_VALUE;
                resultRecord.eventType = (EventType)o;
                resultRecord.latencies = counterSnapshot;
                reportBuilder.payload = new ReportPayload(resultRecord);
                tracker.logEvent(ReportFactory.build(reportBuilder), eventKey, tracker.getTimestamp());
            }
            // Removal happens only after every event type has been logged, so each type's samples
            // are reported once per run.
            tracker.pendingLatencies.remove(eventKey);
        }
    }
}
