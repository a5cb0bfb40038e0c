/*
 * A static facade over two image libraries. Glide serves displayImpl and the two scale-type
 * methods, and Universal Image Loader serves displayWithOptions, which needs init first. Most
 * display paths first read a load policy stored in preferences under one key. When that policy
 * forbids loading (never, or wifi-only without wifi), they show only the default resource. The
 * cache helpers measure both libraries' disk folders together, and they hand trimming or clearing
 * to background threads that read CACHE_LIMIT_BYTES from here.
 */
package com.alnedex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alnedex.common.util.FileUtil;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.PreferenceUtil;

import java.io.File;

/**
 * 显示图片，按加载策略决定是否加载。
 * displayWithOptions使用前需先调用init进行初始化。
 */
public class ImageLoader{
	// 不过滤 加载
	public static final int LOAD_ALWAYS = 0;
	// 只在wifi下加载
	public static final int LOAD_WIFI_ONLY = 1;
	// 不加载
	public static final int LOAD_NEVER = 2;

	private static final String IMG_LOAD_KEY = "key_load_img";
	/**
	 * 200 * 1024 * 1024 = 209,715,200 bytes, which is the total that CacheTrimThread compares the
	 * summed cache size against.
	 */
	static final int CACHE_LIMIT_BYTES = 200 * 1024 * 1024;
	/**
	 * This stays null until init runs, and displayWithOptions uses it with no check.
	 */
	private static com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	/**
	 * Rebuilt on every displayWithOptions call and read immediately after being assigned.
	 */
	private static DisplayImageOptions displayOptions;

	/**
	 * 初始化
	 */
	public static void init(Context context){
		// Takes the library's process-wide singleton and configures it with the default settings
		// for this context.
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	/**
	 * 显示图片
	 * @param isLargePicture 大图模式
	 */
	public static void display(Context context, ImageView iv, String url, int defaultImage, boolean isLargePicture){
		// The public display variants differ only in the circle and rounded flags and in whether
		// the policy is bypassed; each one sets at most one of the two shape flags.
		displayImpl(context, iv, url, defaultImage, isLargePicture, false, false, false);
	}

	/**
	 * 显示图片，ignorePolicy为true时无视加载策略
	 */
	public static void displayIgnoringPolicy(Context context, ImageView iv, String url, int defaultImage, boolean isLargePicture, boolean ignorePolicy){
		displayImpl(context, iv, url, defaultImage, isLargePicture, false, false, ignorePolicy);
	}

	/**
	 * 显示圆形图片
	 */
	public static void displayCircle(Context context, ImageView iv, String url, int defaultImage, boolean isLargePicture, boolean ignorePolicy){
		displayImpl(context, iv, url, defaultImage, isLargePicture, true, false, ignorePolicy);
	}

	/**
	 * 显示圆角图片
	 */
	public static void displayRounded(Context context, ImageView iv, String url, int defaultImage, boolean isLargePicture, boolean ignorePolicy){
		displayImpl(context, iv, url, defaultImage, isLargePicture, false, true, ignorePolicy);
	}


	/**
	 * 显示图片
	 * @param isLargePicture 大图模式
	 */
	private static void displayImpl(Context context, ImageView iv, String url, int defaultImage, boolean isLargePicture, boolean isCircle, boolean isRounded, boolean ignorePolicy){
		// A null view turns the whole call into a no-op, so neither the policy nor the default
		// image is touched.
		if(iv == null) return;
		if(ignorePolicy || shouldLoadImage(context)){
			DrawableTypeRequest<String> request = Glide.with(context).load(url);
			DrawableRequestBuilder<String> builder;
			// Large pictures are scaled to fit entirely inside the view; all others fill the view
			// and crop the overflow.
			if(isLargePicture){
				builder = request.fitCenter();
			} else {
				builder = request.centerCrop();
			}
			// A zero id means no placeholder is set for the request.
			if(defaultImage != 0){
				builder = builder.placeholder(defaultImage);
			}
			if(isCircle){
				builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)});
			}
			if(isRounded){
				builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context)});
			}
			builder.into(iv);
		}else{
			// Loading is forbidden here, so only the default resource is shown and no request is
			// started.
			iv.setImageResource(defaultImage);
		}
	}

	/**
	 * 根据scaleType显示图片
	 */
	public static void displayWithScaleType(Context context, ImageView iv, String url, String scaleType, int df){
		if(iv == null) return;
		if(shouldLoadImage(context)){
			// Only the exact name fitXY, in any letter case, selects centerCrop, and any other
			// value falls to fitCenter; a null scaleType throws here.
			if(scaleType.equalsIgnoreCase("fitXY")){
				if(df == 0){
					Glide.with(context).load(url).asBitmap().centerCrop().into(iv);
				} else {
					Glide.with(context).load(url).asBitmap().centerCrop().placeholder(df).into(iv);
				}
			} else {
				if(df == 0){
					Glide.with(context).load(url).asBitmap().fitCenter().into(iv);
				} else {
					Glide.with(context).load(url).asBitmap().fitCenter().placeholder(df).into(iv);
				}
			}
		}else{
			// When the policy blocks loading, df is the only image shown.
			iv.setImageResource(df);
		}
	}

	/**
	 * 根据scaleType显示图片，不检查加载策略
	 */
	public static void displayWithScaleTypeDirect(Context context, ImageView iv, String url, String scaleType, int df){
		if(iv == null) return;

		// Same branches as displayWithScaleType but with no policy check, so it loads even on
		// mobile data under the wifi-only policy.
		if(scaleType.equalsIgnoreCase("fitXY")){
			if(df == 0){
				Glide.with(context).load(url).asBitmap().centerCrop().into(iv);
			} else {
				Glide.with(context).load(url).asBitmap().centerCrop().placeholder(df).into(iv);
			}
		} else {
			if(df == 0){
				Glide.with(context).load(url).asBitmap().fitCenter().into(iv);
			} else {
				Glide.with(context).load(url).asBitmap().fitCenter().placeholder(df).into(iv);
			}
		}
	}

	/**
	 * 按加载策略显示图片，未加载时显示默认图片
	 */
	public static void displayPlaceholder(Context context, ImageView imageView, String url, int defaultImage){
		displayWithOptions(context, imageView, url, defaultImage, false);
	}

	public static void displayWithOptions(Context context, ImageView imageView, String url, int defaultImage, boolean ignorePolicy){
		if(imageView == null) return;
		// With ignorePolicy true, the policy is never read, so no preference or network lookup
		// happens.
		if(!ignorePolicy && !shouldLoadImage(context)){
			imageView.setImageResource(defaultImage);
			return;
		}
		// Only the loader options see this normalised value; the policy branch above has already
		// used the raw defaultImage.
		if(defaultImage <= 0){
			defaultImage = -1;
		}
		// The options cache in memory and on disk, honour EXIF orientation and downsample by
		// powers of two. The Handler is bound to the calling thread, so that thread must have a
		// Looper.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage)
				.showImageOnFail(defaultImage)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.handler(new Handler())
				.build();
		imageLoader.displayImage(url, imageView, displayOptions);
	}

	/**
	 * 检查加载策略
	 */
	public static boolean shouldLoadImage(Context context){
		boolean shouldLoad = true;
		// An unknown stored value falls to the default branch and allows loading just as
		// LOAD_ALWAYS does, so a stored 5 returns true.
		switch(getLoadPolicy(context)){
			case LOAD_WIFI_ONLY:
				// Wifi-only returns whatever NetworkUtil reports at call time, so the same view
				// can load or not depending on the current connection.
				shouldLoad = NetworkUtil.isWifiConnected(context);
				break;
			case LOAD_NEVER:
				shouldLoad = false;
				break;
			case LOAD_ALWAYS:
			default:
				shouldLoad = true;
		}
		return shouldLoad;
	}

	/**
	 * 获取glide和imageloader缓存文件总大小
	 */
	public static long getCacheSize(Context context) {
		long glideFileSize = 0l;
		long imageLoaderFileSize = 0l;
		// Any exception is printed and swallowed, but a size measured before the failure is kept,
		// so a failing second lookup still returns the Glide folder size.
		try {
			File glideDir = Glide.getPhotoCacheDir(context);
			glideFileSize = FileUtil.getFolderSize(glideDir);

			imageLoaderFileSize = FileUtil.getFolderSize(com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().getDirectory());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return glideFileSize + imageLoaderFileSize;
	}

	/**
	 * 缓存超过200M时清理缓存
	 */
	public static void trimCache(final Context context){
		// Returns at once, and the size check and clearing happen on the new thread, so the caller
		// gets no result or completion signal.
		final CacheTrimThread t = new CacheTrimThread(context);
		t.start();
	}

	public static void clearCache(final Context context){
		// Clears only the disk caches on a new thread and leaves the memory caches as they are.
		final CacheClearThread t = new CacheClearThread(context);
		t.start();
	}

	/**
	 * 配置图片加载策略
	 */
	public static void setLoadPolicy(Context context, int policy){
		// Stores the raw int without a range check; values other than the three constants behave
		// like LOAD_ALWAYS in shouldLoadImage.
		PreferenceUtil.put(context, IMG_LOAD_KEY, policy);
	}

	/**
	 * 获取图片加载策略
	 */
	public static int getLoadPolicy(Context context){
		// Falls back to LOAD_ALWAYS when no policy has been stored.
		return (int)PreferenceUtil.get(context, IMG_LOAD_KEY, LOAD_ALWAYS);
	}
}
