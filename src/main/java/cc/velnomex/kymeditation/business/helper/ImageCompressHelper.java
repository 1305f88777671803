/*
 * Downscales images so their shorter side is at most 1080 pixels, saves each result as a JPEG at a
 * new random path, and copies twelve EXIF tags from the source onto the copy. compress does the
 * work synchronously. It reads the tags, decodes the whole bitmap, takes a divisor from
 * getCompressRatio, redraws into a smaller RGB_565 bitmap, saves it, then writes the tags back.
 * compressList and onCompress wrap compress in Observables that run on the io scheduler and
 * deliver on the Android main thread. printImageExif logs the same tag set for inspection.
 */
package cc.velnomex.kymeditation.business.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ImageCompressHelper {
    private ImageCompressHelper() {
    }

    private static ImageCompressHelper mInstance = null;

    /**
     * Lazily creates the shared instance; the second null check, made while holding the class
     * lock, lets only the first caller to get the lock construct it.
     */
    public static ImageCompressHelper getInstance() {
        if (mInstance == null) {
            synchronized (ImageCompressHelper.class) {
                if (mInstance == null) {
                    mInstance = new ImageCompressHelper();
                }
            }
        }
        return mInstance;
    }

    private static final String TAG = ImageCompressHelper.class.getSimpleName();

    //获取压缩比
    public float getCompressRatio(String filePath) {
        // Decoding with inJustDecodeBounds set fills only outWidth and outHeight without loading
        // pixels; if the file can't be read, both stay at zero or below, so neither ratio exceeds
        // 1 and the divisor stays 1.0.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(filePath, options);
        //options设为false就是将图片解析成Bitmap
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        //设置压缩后的比例值
        int ww = 1080;
        //由于bitmap是按照比例被缩小的因此设置为毫无影响的值（使其不添加多余的比例）
        float be = 1.0f;
        // The shorter side decides the divisor: height when the image is wider than tall,
        // otherwise width (a square uses width, which is the same value).
        if (w > h) { // 横屏压缩
            float ratio = h * 1f / ww;
            if (ratio > 1.0f) {
                be = ratio;
            }
        } else {// 竖屏屏压缩
            float ratio = w * 1f / ww;
            if (ratio > 1.0f) {
                be = ratio;
            }
        }
        // Always at least 1.0; a 4000×3000 image gives 3000/1080 ≈ 2.78, while a 1000×2000 image
        // gives 1000/1080 < 1, so it keeps 1.0 and is not shrunk.
        return be;
    }

    public void getExif(String originImagePath) {
        try {

            ExifInterface originExif = new ExifInterface(originImagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses every path in input order inside one subscription and emits a single list whose
     * entries line up with the input; an empty list emits an empty list, and an exception thrown
     * by compress reaches the subscriber as onError.
     */
    public Observable<List<String>> compressList(List<String> paths) {
        return Observable.<List<String>>create(emitter -> {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String compressPath = compress(paths.get(i));
                pathList.add(compressPath);
            }
            emitter.onNext(pathList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the path itself when it is empty, otherwise the compressed path; compress runs first
     * either way, and a null result from it is rejected by RxJava's emitter and surfaces as an
     * error.
     */
    public Observable<String> onCompress(String path) {
        return Observable.<String>create(emitter -> {
            String compressPath = compress(path);
            if (StringUtils.isEmpty(path)) {
                emitter.onNext(path);
            } else {
                emitter.onNext(compressPath);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the input unchanged when it lies under external storage, a new JPEG path on success,
     * or null when the file can't be decoded or any EXIF read or write throws IOException.
     */
    public String compress(String originImagePath) {
        // This is a plain substring test, so any path containing the external storage directory
        // path is skipped without being read.
        if (originImagePath.contains(Environment.getExternalStorageDirectory().getPath())) {
            return originImagePath;
        }
        try {
            // The tags are read before anything is saved, because a JPEG written from a Bitmap
            // carries none of them.
            ExifInterface originExif = new ExifInterface(originImagePath);

            String origFNumber = originExif.getAttribute(ExifInterface.TAG_F_NUMBER);
            String origDateTime = originExif.getAttribute(ExifInterface.TAG_DATETIME);
            String origExposureTime = originExif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            String origFlash = originExif.getAttribute(ExifInterface.TAG_FLASH);
            String origFocalLength = originExif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            String origImageLength = originExif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String origImageWidth = originExif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String origISOSpeedRatings = originExif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            String origMake = originExif.getAttribute(ExifInterface.TAG_MAKE);
            String origModel = originExif.getAttribute(ExifInterface.TAG_MODEL);
            String origOrientation = originExif.getAttribute(ExifInterface.TAG_ORIENTATION);
            String origWhiteBalance = originExif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);

            // The full bitmap is decoded here, while the divisor comes from a separate bounds-only
            // decode of the same file.
            final Bitmap testBitmap = ImageUtils.getBitmap(originImagePath);
            final float be = getCompressRatio(originImagePath);
            if (testBitmap != null) {
                // With the 4000×3000 example, be ≈ 2.78 gives newWidth 1440 and newHeight 1080;
                // the casts truncate any fraction.
                final int newWidth = (int) (testBitmap.getWidth() / be);
                final int newHeight = (int) (testBitmap.getHeight() / be);

                LogUtils.e("width : " + testBitmap.getWidth() + "\nheight : " + testBitmap.getHeight() + "\nbyteCount : " + testBitmap.getByteCount());

                // RGB_565 holds 2 bytes per pixel and no alpha, so 1440×1080 reports a byteCount
                // of 3,110,400; drawing with a null source rect scales the whole original into the
                // target rect.
                Bitmap compressedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(compressedBitmap);
                canvas.drawBitmap(testBitmap, null, new Rect(0, 0, newWidth, newHeight), null);

                int newByteCount = compressedBitmap.getByteCount();

                LogUtils.e("newWidth : " + compressedBitmap.getWidth() + "\nnewHeight : " + compressedBitmap.getHeight() + "\nbyteCount : " + newByteCount);

                ImageUtils.compressByQuality(compressedBitmap, 100);

                // The size is appended to the random base path, producing a suffix such as
                // "---1440x1080".
                String newImagePath = KYStringUtils.getRandomImagePath() + String.format("---%sx%s", newWidth, newHeight);
                ImageUtils.save(compressedBitmap, newImagePath, Bitmap.CompressFormat.JPEG);

                // 把原图的EXIF信息写入压缩后的图片
                ExifInterface newExif = new ExifInterface(newImagePath);
                newExif.setAttribute(ExifInterface.TAG_F_NUMBER, origFNumber);
                newExif.setAttribute(ExifInterface.TAG_DATETIME, origDateTime);
                newExif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, origExposureTime);
                newExif.setAttribute(ExifInterface.TAG_FLASH, origFlash);
                newExif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, origFocalLength);
                // The width and length tags take newWidth/newHeight, not the original's values.
                newExif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(newHeight));
                newExif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(newWidth));
                newExif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, origISOSpeedRatings);
                newExif.setAttribute(ExifInterface.TAG_MAKE, origMake);
                newExif.setAttribute(ExifInterface.TAG_MODEL, origModel);
                newExif.setAttribute(ExifInterface.TAG_ORIENTATION, origOrientation);
                newExif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, origWhiteBalance);
                // Tags set above stay in memory until this call rewrites the saved file with them.
                newExif.saveAttributes();

                // The null return below is reached only when the bitmap failed to decode or an
                // IOException was caught.
                return newImagePath;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs each of the same twelve tags at debug level under TAG; a missing tag prints as "null",
     * and an unreadable file only prints the IOException.
     */
    public void printImageExif(String imagePath) {
        try {
            final ExifInterface originExif = new ExifInterface(imagePath);

            String origFNumber = originExif.getAttribute(ExifInterface.TAG_F_NUMBER);
            String origDateTime = originExif.getAttribute(ExifInterface.TAG_DATETIME);
            String origExposureTime = originExif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            String origFlash = originExif.getAttribute(ExifInterface.TAG_FLASH);
            String origFocalLength = originExif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            String origImageLength = originExif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String origImageWidth = originExif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String origISOSpeedRatings = originExif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            String origMake = originExif.getAttribute(ExifInterface.TAG_MAKE);
            String origModel = originExif.getAttribute(ExifInterface.TAG_MODEL);
            String origOrientation = originExif.getAttribute(ExifInterface.TAG_ORIENTATION);
            String origWhiteBalance = originExif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);

            LogUtils.d(TAG, "FFNumber:" + origFNumber);
            LogUtils.d(TAG, "FDateTime:" + origDateTime);
            LogUtils.d(TAG, "FExposureTime:" + origExposureTime);
            LogUtils.d(TAG, "FFlash:" + origFlash);
            LogUtils.d(TAG, "FFocalLength:" + origFocalLength);
            LogUtils.d(TAG, "FImageLength:" + origImageLength);
            LogUtils.d(TAG, "FImageWidth:" + origImageWidth);
            LogUtils.d(TAG, "FISOSpeedRatings:" + origISOSpeedRatings);
            LogUtils.d(TAG, "FMake:" + origMake);
            LogUtils.d(TAG, "FModel:" + origModel);
            LogUtils.d(TAG, "FOrientation:" + origOrientation);
            LogUtils.d(TAG, "FWhiteBalance:" + origWhiteBalance);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
