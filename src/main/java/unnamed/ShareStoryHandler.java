/*
 * Share handler for story content whose validate passes the content and this handler to
 * ViewExtensions.bind.
 */
package unnamed;

public class ShareStoryHandler extends BaseShareHandler {

    public ShareStoryHandler(ShareHandlerOwner sHO) {
        super(null);
    }

    @Override
    public void validate(ShareStoryContent ssc) {

        ViewExtensions.bind(ssc, this);
    }

}
