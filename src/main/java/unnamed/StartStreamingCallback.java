/*
 * Stores the completer on the session for later resolution of the start-streaming result and
 * returns a label built from the session's string form.
 */
package unnamed;

final public class StartStreamingCallback implements CompleterResolver {

    final public StreamingSession session;

    @Override // unnamed.CompleterResolver
    public final Object attachCompleter(ResultCallback completer) {
        session.streamingCompleter = completer;
        return "StartStreamingFuture[session=" + session + "]";
    }

    public StartStreamingCallback(StreamingSession session) {
        this.session = session;
    }
}
