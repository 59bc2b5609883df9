package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

public abstract class BaseOverlay {

    //screen and size information
    public int width;
    public int height;
    public ScreenData display;

    public Paint strokePaint;
    public Paint fillPaint, clearPaint;
    public RectF bounds;

    public abstract int getStrokeColor();
    public abstract int getFillColor();
    public abstract int getStrokeWidth();

    public BaseOverlay(Context context,  int width,  int height)  {
        try {
            //screen dimensions
            this.width = width;
            this.height = height;
            Display screen = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            screen.getMetrics(metrics);
            display = new ScreenData(context, metrics.widthPixels, metrics.heightPixels);


            //create our stroke paint
            Paint strokePaint = new Paint();
            strokePaint.setColor(getStrokeColor());
            strokePaint.setStrokeWidth(getStrokeWidth());
            strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint = strokePaint;

            //create our fill paint
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(getFillColor());
            this.fillPaint = fillPaint;

            //create our clear paint for the cutout
            Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            //transparent fill to start
            clearPaint.setColor(Color.TRANSPARENT);
            //set the transfer mode to clear out the rect that we want the cut out portion to be.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            this.clearPaint = clearPaint;

            //create the bounds for our overlay
            RectF bounds = new RectF(0, 0, this.width, this.height);
            this.bounds = bounds;

        } catch (Exception ex) {
            throw sneakyThrow(new OverlayDrawingException("Error building overlay model."));
        }
    }

    // Throws a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
