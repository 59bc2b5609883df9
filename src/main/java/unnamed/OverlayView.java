/*
 * Supplies an overlay's border and fill styling from the shared configuration and computes a
 * scaled size for it. The width is scale times the inherited display width, and the height follows
 * from that width and the screen's aspect ratio. Both getters compute lazily and cache into
 * scaledWidth and scaledHeight, so scale, screenSize and display must be set before either is
 * first called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.evnefen.identity.EvnefenIdentity;

public class OverlayView extends BaseOverlay {
  /**
   * These three are read once, when the view is constructed, whereas the stroke and fill getters
   * below re-read the configuration on every call.
   */
  public int borderLength = EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderLength();
  public int borderThickness = EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderThickness();
  public int cornerRadius = EvnefenIdentity.getBuiltInstance().getConfiguration().getCutoutCornerRadius();

  // Values calculated from view size and aspect ratio
  public int scaledWidth;
  public int scaledHeight;

  public float scale;
  public Point screenSize;

  public Rect overlayRect;

  @Override
  public int getStrokeColor() {
    return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderColor();
  }

  @Override
  public int getStrokeWidth() {
    return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderThickness();
  }

  @Override
  public int getFillColor() {
    return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayColor();
  }

  public final int computeWidth() {
    return (int) (scale * display.size.x);
  }

  public final int computeHeight(int scaledWidth) {
    // Divides the width by the screen's width/height ratio at double size, so rounding lands on a
    // half pixel before the cast truncates. For example, width 540 on a 1080x1920 screen gives
    // 1080 / 0.5625 = 1920, and halving that yields 960.
    float n = ((float) (2 * scaledWidth)) / ((float) this.screenSize.x / (float) this.screenSize.y);
    int intValue = Math.round(n);
    float n2 = intValue / 2.0F;
    return (int) n2;
  }

  public int getScaledHeight() {
    // Zero means not yet computed. This branch also recomputes scaledWidth, and a computed height
    // of 0 is recomputed on every call.
    if (scaledHeight == 0) {
      scaledWidth = computeWidth();
      scaledHeight = computeHeight(scaledWidth);
    }

    return this.scaledHeight;
  }

  public int getScaledWidth() {
    if (scaledWidth == 0) {
      scaledWidth = computeWidth();
    }

    return this.scaledWidth;
  }

  public OverlayView(Context context, int width, int height) {
    super(context, width, height);
  }
}
