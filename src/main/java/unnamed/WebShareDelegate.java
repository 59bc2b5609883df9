/*
 * Web sharing validator that rejects media and video content with a FacebookException and checks
 * photos through ShareUtils.checkPhoto.
 */
package unnamed;

import com.facebook.FacebookException;

public class WebShareDelegate extends WebShareBase
{
    public WebShareDelegate(WebShareBuilder webSharePreparedContent)
    {
        super(null);
    }

    @Override
    public void onMediaContent(MediaShareContent mediaContent)
    {
        // Media and video content are both refused outright, whatever they hold.
        throw new FacebookException("Cannot share ShareMediaContent via web sharing dialogs");
    }

    @Override
    public void onPhotoContent(SharedPhoto shareMedium)
    {
        ShareUtils.checkPhoto(shareMedium);
    }

    @Override
    public void onVideoContent(VideoShareContent videoContent)
    {
        throw new FacebookException("Cannot share ShareVideoContent via web sharing dialogs");
    }

}
