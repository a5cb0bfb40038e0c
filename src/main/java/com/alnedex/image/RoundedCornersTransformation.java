/*
 * A Glide bitmap transformation that redraws the whole source into a same-sized ARGB_8888 bitmap
 * with anti-aliased rounded corners, without cropping or scaling. The radius is given in dp and
 * converted to pixels once, at construction. A pooled bitmap is reused when one of matching size
 * exists.
 */
package com.alnedex.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
	/**
	 * This holds pixels, not dp, because the constructor has already multiplied by density.
	 */
	private float cornerRadius = 0;

	public RoundedCornersTransformation(Context context) {
		// The default radius is 4 dp, for example 12 px on a screen of density 3.
		this(context, 4);
	}

	/**
	 * @param context Application context
	 * @param cornerRadius dp
	 */
	public RoundedCornersTransformation(Context context, int cornerRadius) {
		super(context);
		// Uses the system display metrics rather than the context's, so 6 dp at density 2.0
		// becomes 12.0 px.
		this.cornerRadius = cornerRadius * Resources.getSystem().getDisplayMetrics().density;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return roundBitmap(pool, toTransform);
	}

	/**
	 * 把Bitmap转成圆角图片
	 */
	private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;

		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		// The rectangle covers the full source and the CLAMP shader maps source pixels one to one,
		// so only the corner areas change.
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		return result;
	}

	@Override
	public String getId() {
		// The rounded pixel radius is part of the id, so different radii get separate cache
		// entries; for example 4 dp at density 1.5 gives 6.0 px and a suffix of 6.
		return getClass().getName() + Math.round(cornerRadius);
	}
}
