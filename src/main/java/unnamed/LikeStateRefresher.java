/*
 * Refreshes the like state of an object by sending two Graph requests in one asynchronous batch: a
 * like request chosen by object type and a social context request. When the batch completes, the
 * owner's state is updated if both requests succeeded, and the failure is logged otherwise. All
 * requests are built as inner objects of the FacebookSettings that owns them.
 */
package unnamed;

import com.facebook.LoggingBehavior;

public class LikeStateRefresher implements FacebookSettings.RefreshCallback {
    public final FacebookSettings graph;

    public LikeStateRefresher(FacebookSettings graph) {
        this.graph = graph;
    }

    @Override
    public void onComplete() {
        FacebookSettings.RequestWrapper getElement;
        FacebookSettings.LikeRequest likeRequest;
        // An object type whose ordinal is 2 gets a page-like request, and any other type gets a
        // like-status request. The chosen object serves both as a wrapper, giving the request and
        // error, and as the like request, giving isLiked and the token.
        if (this.graph.objectType.ordinal() != 2) {
            final FacebookSettings.LikeStatusRequest jsonElement = this.graph.new LikeStatusRequest(this.graph.verifiedId, this.graph.objectType);
            getElement = jsonElement;
            likeRequest = jsonElement;
        } else {
            final FacebookSettings.PageLikeRequest stringElement = this.graph.new PageLikeRequest(this.graph.verifiedId);
            getElement = stringElement;
            likeRequest = stringElement;
        }

        // This request supplies the like counts and sentences, both with and without the user's
        // like, that the completion callback passes on.
        final FacebookSettings.SocialContextRequest likeElement = this.graph.new SocialContextRequest(this.graph.verifiedId, this.graph.objectType);

        RequestList batch = new RequestList();
        ApiRequest request = getElement.request;
        // Each request is checked for null under the name element before it joins the batch, so
        // the batch holds the like request first and the social context request second.
        NullChecks.checkParameter(request, "element");
        batch.requests.add(request);
        request = likeElement.request;
        NullChecks.checkParameter(request, "element");
        batch.requests.add(request);

        // The chosen like request goes into a final local so the anonymous callback can capture
        // it.
        final FacebookSettings.LikeRequest capturedSubscription = likeRequest;

        batch.addCallback(new RequestList.Callback() {
            @Override
            public void onComplete(RequestList completedBatch) {
                FacebookSettings.LikeRequest elem;
                // Both requests must finish with no error. One failure skips the update, logs the
                // object id and leaves the owner's state as it was.
                if (((FacebookSettings.RequestWrapper) (elem = capturedSubscription)).error == null && likeElement.error == null) {
                    FacebookSettings owner = LikeStateRefresher.this.graph;
                    boolean liked = elem.isLiked();
                    String countWithLike = likeElement.countWithLike;
                    String countWithoutLike = likeElement.countWithoutLike;
                    String sentenceWithLike = likeElement.sentenceWithLike;
                    String sentenceWithoutLike = likeElement.sentenceWithoutLike;
                    String token = capturedSubscription.getToken();
                    String tag = FacebookSettings.TAG;
                    owner.updateState(liked, countWithLike, countWithoutLike, sentenceWithLike, sentenceWithoutLike, token);
                } else {
                    LogUtils.log(LoggingBehavior.REQUESTS, FacebookSettings.TAG, "Unable to refresh like state for id: '%s'", LikeStateRefresher.this.graph.objectId);
                }
            }
        });
        // The call returns at once, and the callback runs only after every request in the batch
        // has completed.
        batch.executeAsync();
    }
}
