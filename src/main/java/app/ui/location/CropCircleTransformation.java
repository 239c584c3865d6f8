package app.ui.location;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Provides the function to crop a circle from a rectangular bitmap
 */
public class CropCircleTransformation implements Transformation {
	/**
	 * This method crops the specified bitmap into a circle and recycles the source bitmap
	 * @param source    The bitmap to crop
	 * @return          The cropped bitmap
	 */
	public Bitmap transform(Bitmap source) {
		// The side of the square is the shorter edge; for a 200x100 source that gives size 100, x
		// 50 and y 0.
		int size = Math.min(source.getWidth(), source.getHeight());
		int x = (source.getWidth()  - size) / 2;
		int y = (source.getHeight() - size) / 2;

		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
		if (x != 0 || y != 0) {
			// source isn't square, move viewport to center
			Matrix matrix = new Matrix();
			// Shifting the shader by the offset centers the crop, so the 200x100 source is sampled
			// from columns 50 to 149.
			matrix.setTranslate(-x, -y);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);

		// The caller must not use the source after this, since it is recycled here.
		source.recycle();
		return result;
	}

	public String key() {
		// The key must stay fixed, because the transform has no parameters that would make its
		// output differ.
		return "CropCircleTransformation()";
	}
}
