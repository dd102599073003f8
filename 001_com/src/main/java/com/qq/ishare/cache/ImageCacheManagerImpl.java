/*
 * Caches bitmaps for avatars, feed images and profile covers, in memory and by decoding files
 * whose paths come from ImageCacheHelper. The synchronous getters check a memory ImageCache, then
 * decode the file on disk, and otherwise fall back to a placeholder drawable marked with kind 0;
 * only real images (kind 1 or 2) are put back into a cache. The asynchronous methods answer a hit
 * by posting message 1024 with an ImageCacheResult to the application's bitmap result dispatcher.
 * On a miss they start an ImageAsycLoader on a shared fixed thread pool, with at most one loader
 * per loaderMap key. processResult decodes and stores a finished ImageCacheResult under a shared
 * byte budget, guarded by lock, and then posts the same message. Covers skip the memory caches and
 * live in two slots, one for the current user and one for a single other key; clearAll and
 * clearMemory cancel loaders and release every held bitmap.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.manager.WebpManager;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.ImageSizeUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements ImageCacheMgr. Results carry a state (101 avatar, 102 cover, 103 local feed, 104 feed
 * by url) and a kind, where kind 0 marks a placeholder and 1 or 2 the size variant.
 */
public class ImageCacheManagerImpl implements ImageCacheMgr {
    /**
     * Taken from the application in the constructor and used only to register and unregister
     * webpCallback.
     */
    WebpManager webpManager;

    /**
     * Total budget for both memory caches together, checked by hasRoomFor; cover and current
     * bitmaps are not counted.
     */
    private static final long maxCacheBytes = Runtime.getRuntime().maxMemory() / 3;
    private static final long avatarCacheBytes = maxCacheBytes / 5;
    /**
     * With a 96 MB heap limit, maxCacheBytes is 32 MB, the avatar cache gets 33554432 / 5 =
     * 6710886 bytes and the feed cache 16 MB.
     */
    private static final long feedCacheBytes = maxCacheBytes / 2;

    /**
     * Pool size for executor, raised to 8 in the constructor on devices with more than two cores.
     */
    private int threadPoolSize = 5;

    /**
     * Placeholder bitmaps decoded on first use and kept until clearAll; a null field means not yet
     * decoded or the last decode ran out of memory.
     */
    private Bitmap defaultCoverBitmap = null;
    private Bitmap defaultFeedBitmap = null;
    private Bitmap defaultThumbBitmap = null;
    /**
     * Cover slot for the current user: coverKey names whose cover coverBitmap holds, so the pair
     * must change together.
     */
    private String coverKey = "";
    private Bitmap coverBitmap = null;
    /**
     * Second cover slot, holding one cover for any key other than the current user's;
     * setCoverBitmap also writes here.
     */
    String secondaryCoverKey = "";
    private Bitmap secondaryCoverBitmap = null;
    /**
     * Bitmap decoded by setCurrentBitmap from the file at currentKey; it answers size-1 avatar and
     * feed requests for that key without touching a cache.
     */
    private Bitmap currentBitmap = null;
    String currentKey = "";
    /**
     * Separate memory caches, avatars under "key-type" and feed images under "key-type", each
     * created with its own byte limit.
     */
    private ImageCache avatarCache = null;
    private ImageCache feedCache = null;
    
    /**
     * One entry per running loader, keyed by buildCacheKey(url, type, subType); an existing entry
     * makes later requests for the same key return without starting a loader.
     */
    Map<String, ImageAsycLoader> loaderMap = new ConcurrentHashMap<String, ImageAsycLoader>();
    Map<String, ImageCacheResult> resultMap = new ConcurrentHashMap<String, ImageCacheResult>();

    /**
     * Serializes the room check and eviction in processResult, so two results can't both see free
     * room and overfill the budget together.
     */
    private Object lock = new Object();

    /**
     * Maps a request key (in updateAsyncOptional, an image path) to the key its file is stored
     * under; deleteCachedFile and getLocalBitmapResult look keys up here.
     */
    HashMap<String, String> pathMd5Map;

    /**
     * Shared by the loaders and by the copy, save and rename tasks, so those tasks compete with
     * image loads for the same threads.
     */
    private ExecutorService executor;

    ImageAyncLoaderListener loaderListener = new ImageLoaderListener(this);

    private ImageSizeUtil sizeUtil;
    private int coverSize;
    int thumbSize;
    int smallThumbSize;
    private int avatarSize;
    private int smallAvatarSize;
    
    /**
     * Registered with the WebpManager callback helper in the constructor and unregistered in
     * clearMemory.
     */
    private WebpCallback webpCallback = new WebpCallbackImpl(this);

    /**
     * Builds both caches with their byte limits, reads display sizes from ImageSizeUtil, creates
     * the thread pool and registers webpCallback, so the application's WebpManager must exist
     * before this runs.
     */
    public ImageCacheManagerImpl() {
        avatarCache = new ImageCache("AvatarCache", avatarCacheBytes);
        feedCache = new ImageCache("FeedCache", feedCacheBytes);
        sizeUtil = new ImageSizeUtil();
        coverSize = sizeUtil.getCoverWidth();
        avatarSize = sizeUtil.getDefaultAvatarWidth();
        smallAvatarSize = sizeUtil.getSmallAvatarWidth();
        thumbSize = sizeUtil.getDefaultFeedWidth();
        smallThumbSize = sizeUtil.getSmallFeedWidth();
        // Only the pool size depends on core count; the caches and sizes do not.
        if ( CommonConstants.cpuCoreCount > 2) {
            threadPoolSize = 8;
        }
        executor = Executors.newFixedThreadPool(threadPoolSize);
        
        Log.logVerbose("cache", " pathMD5Map new ");
        pathMd5Map = new HashMap<String, String>();
        
        webpManager = IShareApplication.getInstance().getWebpManager();
        // No shown method registers it again after clearMemory unregisters it.
        webpManager.getCallbackHelper().register(webpCallback);
        
        ImageCacheHelper.clearEngineCache();
    }

    /**
     * Decodes the default cover drawable sampled to coverSize square on first call and returns the
     * same bitmap afterwards.
     */
    public Bitmap getDefaultCoverBitmap() {
        if (defaultCoverBitmap != null) {
            return defaultCoverBitmap;
        }
        try {
            defaultCoverBitmap = ImageUtil.decodeSampledRawResource(R.drawable.default_cover_image, coverSize, coverSize, true);
        }
        catch (OutOfMemoryError ex) {
            // On OutOfMemoryError the field stays null and null is returned, so callers must
            // accept a null placeholder and the next call tries again.
            ex.printStackTrace();
            return null;
        }
        return defaultCoverBitmap;
    }

    @Override
    public Bitmap getDefaultBitmap() {
        if (defaultFeedBitmap != null) {
            return defaultFeedBitmap;
        }
        try {
            defaultFeedBitmap = ImageUtil.decodeSampledRawResource(R.drawable.default_avatar, avatarSize, avatarSize, true);
        }
        catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            return null;
        }
        return defaultFeedBitmap;
    }

    @Override
    public Bitmap getLoadingBitmap() {
        if (defaultThumbBitmap != null) {
            return defaultThumbBitmap;
        }
        try {
            defaultThumbBitmap = ImageUtil.decodeSampledRawResource(R.drawable.ishare_default_image, thumbSize, thumbSize, true);
        }
        catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            return null;
        }
        return defaultThumbBitmap;
    }

    /**
     * Key for loaderMap, "url-state-type"; for example ("abc", 104, 2) gives "abc-104-2", so the
     * same url loaded as avatar and as feed gets separate entries.
     */
    String buildCacheKey(String key, byte state, byte type) {
        return key + "-" + state + "-" + type;
    }

    /**
     * Memory-cache key "key-type"; for example ("abc", 2) gives "abc-2".
     */
    private String buildAvatarKey(String key, byte type) {
        return key + "-" + type;
    }

    private String buildFeedKey(String key, byte type) {
        return key + "-" + type;
    }

    /**
     * Completes a result: decodes the bitmap from result.path when set, stores it by kind, and
     * posts message 1024 only when a bitmap exists, so a failed decode never reaches the listener.
     */
    void processResult(ImageCacheResult result) {
        if (result == null) {
            return;
        }
        try {
            // Arguments go as displayHeight then displayWidth; a result without a path keeps
            // whatever bitmap it already has.
            if (result.path != null) {
                result.bitmap = ImageUtil.decodeFileScaledMin(result.path, result.displayHeight, result.displayWidth);
            }
        }
        catch (OutOfMemoryError ex) {
            // After running out of memory, both caches are recycled, a collection is requested and
            // the thread waits 200 ms; the result is then dropped without being posted.
            ex.printStackTrace();
            recycleCaches();
            System.gc();
            try {
                Thread.sleep(200);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }
        // A path that gave no bitmap is treated as a broken file and deleted, so the next load
        // fetches it again.
        if (result.path != null && result.bitmap == null) {
            FileUtil.deleteFile(result.path);
        }
        if (result.bitmap != null) {
            String key = null;
            boolean canCache = true;
            long size = ImageUtil.getBitmapByteCount(result.bitmap);
            // cover bitmaps are held in dedicated fields instead of the memory caches
            if (result.kind == 102) {
                // The result's key picks the slot: the current user's id fills the primary cover
                // slot, any other key replaces the secondary one.
                String userId = IShareApplication.getInstance().getCurrentUserId();
                if (result.key.equals(userId)) {
                    coverKey = userId;
                    coverBitmap = result.bitmap;
                } else {
                    secondaryCoverKey = result.key;
                    secondaryCoverBitmap = result.bitmap;
                }
            } else {
                // Only the check and the trim run under lock; the put below happens after lock is
                // released.
                synchronized (lock) {
                    boolean gotRoom = hasRoomFor(size);
                    if (!gotRoom) {
                        // evictCache trims both caches and reports whether the new bitmap fits
                        // afterwards.
                        canCache = evictCache(size);
                    }
                }
                // When there is still no room, the bitmap is not cached but is still posted to the
                // listener below.
                if (canCache) {
                    // Kind 101 goes to the avatar cache, 103 and 104 to the feed cache; any other
                    // kind is posted without being cached.
                    switch (result.kind) {
                        case 101:
                            key = buildAvatarKey(result.key, result.sizeType);
                            avatarCache.putBitmap(key, result.bitmap);
                            break;
                        case 103:
                            key = buildFeedKey(result.key, result.sizeType);
                            feedCache.putBitmap(key, result.bitmap);
                            break;
                        case 104:
                            key = buildFeedKey(result.key, result.sizeType);
                            feedCache.putBitmap(key, result.bitmap);
                            break;
                    }
                }
            }
            // When the key is a stored value in pathMd5Map, the listener gets the path back as the
            // key instead.
            if ( pathMd5Map.containsValue(result.key) ) {
                result.key = result.path;
            }
            // The listener is called from the dispatcher's handler, not from the decoding thread.
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
        }
    }

    /**
     * Recycles every bitmap in both memory caches; called after an OutOfMemoryError to free memory
     * before the next attempt.
     */
    private void recycleCaches() {
        Log.logInfo("ImageCacheManagerImpl", "recycle");
        feedCache.recycleAll();
        avatarCache.recycleAll();
    }

    /**
     * Example: with 30 MB already cached, a 3 MB bitmap against a 32 MB budget gives 33 MB, so it
     * returns false.
     */
    private boolean hasRoomFor(long size) {
        long sz = 0;
        sz = feedCache.getMemSize() + avatarCache.getMemSize();
        return (sz + size) <= maxCacheBytes;
    }

    /**
     * Trims both caches with their own trim rule, then measures again; a false return means the
     * bitmap is left out of the cache.
     */
    private boolean evictCache(long size) {
        Log.logInfo("ImageCacheManagerImpl", "doTheDecrease");
        feedCache.trimToSize();
        avatarCache.trimToSize();
        return hasRoomFor(size);
    }

    /**
     * True only for a result with a bitmap and kind 0, which is the placeholder case of the
     * getters.
     */
    public boolean isValidResult(BitmapResult result) {
        if (result == null || result.bitmap == null) {
            return false;
        }
        if (result.kind != 0) {
            return false;
        }
        return true;
    }

    @Override
    public BitmapResult getBitmapResult(String key) {
        BitmapResult result = null;
        if (key == null || key.equals("")) {
            return null;
        }
        result = new BitmapResult();
        result.state = 102;
        result.key = key;
        String userkey = IShareApplication.getInstance().getCurrentUserId();
        if (key.equals(userkey)) {
            // Taking the slot also replaces its bitmap with the default cover, so a cover loaded
            // earlier for another key in this slot is no longer held here.
            if (!coverKey.equals(userkey)) {
                coverKey = userkey;
                coverBitmap = getDefaultCoverBitmap();
                result.kind = 0;
            } else {
                result.kind = 2;
            }
            result.bitmap = coverBitmap;
        } else {
            if (!secondaryCoverKey.equals(key)) {
                // The secondary slot is keyed to key after this.
                secondaryCoverKey = key;
                secondaryCoverBitmap = getDefaultCoverBitmap();
                result.kind = 0;
            } else {
                result.kind = 2;
            }
            result.bitmap = secondaryCoverBitmap;
        }
        return result;
    }

    @Override
    public BitmapResult getBitmapResultOfType(String key, byte type) {
        if (!(key == null || key.equals(""))) {
            BitmapResult result = new BitmapResult();
            result.state = 101;
            result.key = key;
            // This shortcut uses currentBitmap for any type and does not set kind.
            if (key.equals(currentKey) && currentBitmap != null) {
                result.bitmap = currentBitmap;
            } else {
                String tmpKey = null;
                Bitmap bitmap = null;
                // The file path depends on key, state 101 and type; ImageCacheHelper decides the
                // layout.
                String path = ImageCacheHelper.getPathByType(key, result.state, type, null);
                // Only types 1 and 2 look anything up; other types leave the bitmap null and
                // return a result without an image.
                if (type == 2) {
                    boolean failed = false;
                    tmpKey = buildAvatarKey(key, (byte) 2);
                    bitmap = avatarCache.getBitmap(tmpKey);
                    result.kind = 2;
                    if (bitmap == null) {
                        try {
                            if (FileUtil.fileExists(path)) {
                                byte[] imgDatas = FileUtil.readFileAllBytes(path);
                                if (imgDatas != null) {
                                    // The bytes are decoded at full resolution with no sampling,
                                    // unlike processResult, which scales to the display size.
                                    bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                                }
                            }
                        }
                        catch (OutOfMemoryError ex) {
                            // failed forces the fallback below, even if a bitmap was partly
                            // obtained before the error.
                            failed = true;
                            ex.printStackTrace();
                            recycleCaches();
                            System.gc();
                            try {
                                Thread.sleep(200);
                            }
                            catch (InterruptedException e) {
                                bitmap = null;
                                e.printStackTrace();
                            }
                        }
                        if (bitmap == null || failed) {
                            // The fallback placeholder may itself be null if its own decode ran
                            // out of memory.
                            bitmap = getDefaultBitmap();
                            result.kind = 0;
                        }
                    }
                } else if (type == 1) {
                    boolean failed = false;
                    tmpKey = buildAvatarKey(key, (byte) 1);
                    bitmap = avatarCache.getBitmap(tmpKey);
                    result.kind = 1;
                    if (bitmap == null) {
                        try {
                            if (FileUtil.fileExists(path)) {
                                byte[] imgDatas = FileUtil.readFileAllBytes(path);
                                if (imgDatas != null) {
                                    bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                                }
                            }
                        }
                        catch (OutOfMemoryError ex) {
                            failed = true;
                            ex.printStackTrace();
                            recycleCaches();
                            System.gc();
                            try {
                                Thread.sleep(200);
                            }
                            catch (InterruptedException e) {
                                bitmap = null;
                                e.printStackTrace();
                            }
                        }
                        if (bitmap == null || failed) {
                            bitmap = getDefaultBitmap();
                            result.kind = 0;
                        }
                    }
                }
                result.bitmap = bitmap;
                // Only a real image (kind not 0) is stored, so defaults never enter the cache. It
                // is stored in the avatar cache under "key-type", for example "abc-2".
                if (result.bitmap != null && result.kind != 0) {
                    Log.logVerbose("getFeedImg", " bitmap !=null MD5 = " + key);
                    // This also runs on a cache hit, so the same bitmap is put again under the
                    // same key after trimming.
                    avatarCache.trimToSize();
                    String cacheKey = buildAvatarKey(key, type);
                    avatarCache.putBitmap(cacheKey, result.bitmap);
                } else {
                    Log.logVerbose("getFeedImg", " bitmap == null MD5 = " + key);
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public BitmapResult getBitmapResultWithPath(String key, byte type, String mediaPath) {
        if (!(key == null || key.equals(""))) {
            Bitmap bitmap = null;
            BitmapResult result = null;
            // The file path is built with state 104, so it points to a different place than the
            // state 103 path used by getLocalBitmapResult.
            String path = ImageCacheHelper.getPathByType(key, (byte) 104, type, null);
            result = new BitmapResult();
            result.key = key;
            result.state = 104;
            result.tag = mediaPath;
            if (type == 2) {
                boolean failed = false;
                bitmap = feedCache.getBitmap(buildFeedKey(key, (byte) 2));
                result.kind = 2;
                if (bitmap == null) {
                    try {
                        if (FileUtil.fileExists(path)) {
                            byte[] imgDatas = FileUtil.readFileAllBytes(path);
                            if (imgDatas != null) {
                                bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                            }
                        }
                    }
                    catch (OutOfMemoryError ex) {
                        failed = true;
                        ex.printStackTrace();
                        recycleCaches();
                        System.gc();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bitmap == null || failed) {
                        bitmap = getLoadingBitmap();
                        result.kind = 0;
                    }
                }
            } else if (type == 1) {
                boolean failed = false;
                bitmap = feedCache.getBitmap(buildFeedKey(key, (byte) 1));
                result.kind = 1;
                if (bitmap == null) {
                    try {
                        if (FileUtil.fileExists(path)) {
                            byte[] imgDatas = FileUtil.readFileAllBytes(path);
                            if (imgDatas != null) {
                                bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                            }
                        }
                    }
                    catch (OutOfMemoryError ex) {
                        failed = true;
                        ex.printStackTrace();
                        recycleCaches();
                        System.gc();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bitmap == null || failed) {
                        bitmap = getLoadingBitmap();
                        result.kind = 0;
                    }
                }
            }
            result.bitmap = bitmap;
            // Kind stays 1 or 2 only for a cache hit or a successful decode, so the placeholder is
            // never put into the feed cache.
            if (result.bitmap != null && result.kind != 0) {
                Log.logVerbose("getFeedImg", " bitmap !=null MD5 = " + key);
                feedCache.trimToSize();
                String cacheKey = buildFeedKey(key, type);
                feedCache.putBitmap(cacheKey, result.bitmap);
            } else {
                Log.logVerbose("getFeedImg", " bitmap == null MD5 = " + key);
            }
            return result;
        }
        return null;
    }

    /**
     * Works only for keys found in pathMd5Map: deletes the state 103 file of the mapped key and
     * drops the mapping; an unmapped key is ignored even if a file exists for it.
     */
    public void deleteCachedFile(String key, byte type) {
        String sdcardKey = null;
        String filePath = null;
        if (!(key == null || key.equals(""))) {
            if (pathMd5Map.containsKey(key)) {
                sdcardKey = pathMd5Map.get(key);
                filePath = ImageCacheHelper.getPathByType(sdcardKey, (byte) 103, type, null);
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                pathMd5Map.remove(key);
            }
        }
    }

    @Override
    public BitmapResult getLocalBitmapResult(String key, byte type) {
        if (!(key == null || key.equals(""))) {
            BitmapResult result = null;
            Bitmap bitmap = null;
            String sdcardKey = pathMd5Map.get(key);
            if (sdcardKey == null) {
                sdcardKey = key;
            }
            String path = ImageCacheHelper.getPathByType(sdcardKey, (byte) 103, type, null);
            result = new BitmapResult();
            result.state = 103;
            // Callers get the resolved key back, not the key they passed.
            result.key = sdcardKey;
            if (type == 2) {
                boolean failed = false;
                bitmap = feedCache.getBitmap(buildFeedKey(sdcardKey, (byte) 2));
                result.kind = 2;
                if (bitmap == null) {
                    try {
                        if (FileUtil.fileExists(path)) {
                            byte[] imgDatas = FileUtil.readFileAllBytes(path);
                            if (imgDatas != null) {
                                bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                            }
                        }
                    }
                    catch (OutOfMemoryError ex) {
                        failed = true;
                        ex.printStackTrace();
                        recycleCaches();
                        System.gc();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException e) {
                            bitmap = null;
                            e.printStackTrace();
                        }
                    }
                    if (bitmap == null || failed) {
                        // Loading bitmap, not the default avatar, is the fallback for feed images.
                        bitmap = getLoadingBitmap();
                        result.kind = 0;
                    }
                }
            } else if (type == 1) {
                boolean failed = false;
                bitmap = feedCache.getBitmap(buildFeedKey(sdcardKey, (byte) 1));
                result.kind = 1;
                if (bitmap == null) {
                    try {
                        if (FileUtil.fileExists(path)) {
                            byte[] imgDatas = FileUtil.readFileAllBytes(path);
                            if (imgDatas != null) {
                                bitmap = BitmapFactory.decodeByteArray(imgDatas, 0, imgDatas.length);
                            }
                        }
                    }
                    catch (OutOfMemoryError ex) {
                        failed = true;
                        ex.printStackTrace();
                        recycleCaches();
                        System.gc();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException e) {
                            bitmap = null;
                            e.printStackTrace();
                        }
                    }
                    if (bitmap == null || failed) {
                        bitmap = getLoadingBitmap();
                        result.kind = 0;
                    }
                }
            }
            result.bitmap = bitmap;
            if (result.bitmap != null && result.kind != 0) {
                feedCache.trimToSize();
                String cacheKey = buildFeedKey(sdcardKey, type);
                feedCache.putBitmap(cacheKey, result.bitmap);
            } else {
                Log.logVerbose("getFeedImg", " whb bitmap == null MD5 = " + sdcardKey);
            }
            return result;
        }
        return null;
    }

    @Override
    public void loadAsync(String url, byte state, IImageCacheListener listener, String id) {
        asyncGetUrl(url, state, false, listener, id);
    }

    /**
     * Delivers an avatar-sized image for a url. The order is: the current bitmap (state 1 only),
     * then the feed cache, then an async load. Every hit is posted through handler message 1024,
     * so listeners are always called on the handler's thread. A null url throws here.
     */
    public void asyncGetUrl(String url, byte state, boolean forceAsync, IImageCacheListener listener, String id) {
        Log.logVerbose("asyGetURL", "asyGetURL MD5 = " + url);
        // State 1 only: the bitmap from setCurrentBitmap answers at once if its key equals url.
        if (currentKey != null && currentBitmap != null && url.equals(currentKey) && state == 1) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = currentBitmap;
            result.key = url;
            result.kind = 104;
            result.sizeType = state;
            result.listener = listener;
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
            return;
        }
        String key = buildFeedKey(url, state);
        Bitmap bitmap = feedCache.getBitmap(key);
        if (bitmap != null) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = bitmap;
            result.key = url;
            result.kind = 104;
            result.sizeType = state;
            result.listener = listener;
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
        } else {
            // A loader already in loaderMap for "url-104-state" means this request returns without
            // starting a loader and without notifying this listener.
            String mapKey = buildCacheKey(url, (byte) 104, state);
            synchronized (loaderMap) {
                if (loaderMap.containsKey(mapKey)) {
                    return;
                }
            }
            ImageAsycLoaderParam param = new ImageAsycLoaderParam();
            param.url = url;
            param.type = 104;
            param.subType = state;
            // forceAsync is passed to the loader as cacheOnly; its effect is decided inside
            // ImageAsycLoader.
            param.cacheOnly = forceAsync;
            param.listener = listener;
            param.loaderListener = loaderListener;
            // uuid is fixed at -2 for url loads, and id is passed on as the loader's directory
            // path.
            param.uuid = -2;
            param.dirPath = id;
            // State 2 uses the full avatar size, state 1 the small one; any other state leaves
            // width and height unset.
            if (state == 2) {
                param.width = avatarSize;
                param.height = avatarSize;
            } else if (state == 1) {
                param.width = smallAvatarSize;
                param.height = smallAvatarSize;
            }
            ImageAsycLoader loader = new ImageAsycLoader(param);
            // The entry is added before the loader starts, and setListener and cancelAllLoaders
            // find loaders through this key.
            loaderMap.put(buildCacheKey(url, param.type, param.subType), loader);
            loader.start(executor);
        }
    }

    @Override
    public void loadAsyncWithSize(String imgKey, long UUID, byte size, IImageCacheListener listener) {
        loadAsyncOptional(imgKey, UUID, size, false, listener);
    }

    @Override
    public void loadAsyncOptional(String imgKey, long UUID, byte size, boolean forceAsync, IImageCacheListener listener) {
        Log.logVerbose("asyGetAvatar", "asyGetAvatar MD5 = " + imgKey);
        if (currentKey != null && currentBitmap != null && imgKey.equals(currentKey) && size == 1) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = currentBitmap;
            result.key = imgKey;
            result.kind = 101;
            result.sizeType = size;
            result.listener = listener;
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
            return;
        }
        String key = buildAvatarKey(imgKey, size);
        Bitmap bitmap = avatarCache.getBitmap(key);
        if (bitmap != null) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = bitmap;
            result.key = imgKey;
            result.kind = 101;
            result.sizeType = size;
            result.listener = listener;
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
        } else {
            // Dedup key is "imgKey-101-size", separate from the url loader's "url-104-state" for
            // the same string.
            String mapKey = buildCacheKey(imgKey, (byte) 101, size);
            synchronized (loaderMap) {
                if (loaderMap.containsKey(mapKey)) {
                    return;
                }
            }
            ImageAsycLoaderParam param = new ImageAsycLoaderParam();
            param.url = imgKey;
            param.type = 101;
            param.subType = size;
            param.cacheOnly = forceAsync;
            param.listener = listener;
            param.loaderListener = loaderListener;
            param.uuid = UUID;
            // Size 2 loads at avatarSize, size 1 at smallAvatarSize; other sizes leave the loader
            // dimensions unset.
            if (size == 2) {
                param.width = avatarSize;
                param.height = avatarSize;
            } else if (size == 1) {
                param.width = smallAvatarSize;
                param.height = smallAvatarSize;
            }
            ImageAsycLoader loader = new ImageAsycLoader(param);
            loaderMap.put(buildCacheKey(imgKey, param.type, param.subType), loader);
            loader.start(executor);
        }
    }

    @Override
    public void loadAsyncWithListener(String imgKey, long UUID, IImageCacheListener listener) {
        asyncGetCoverFull(imgKey, UUID, false, listener);
    }

    /**
     * Asynchronous cover load: the primary slot, then the secondary slot, then one loader per
     * "imgKey-102-2" at coverSize square; the finished cover lands in a slot through
     * processResult's kind 102 branch.
     */
    public void asyncGetCoverFull(String imgKey, long UUID, boolean forceAsync, IImageCacheListener listener) {
        Log.logVerbose("asyGetCover", "asyGetCover MD5 = " + imgKey);
        if (coverKey != null && coverBitmap != null && imgKey.equals(coverKey)) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = coverBitmap;
            result.key = imgKey;
            result.kind = 102;
            result.sizeType = 2;
            result.listener = listener;
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
        } else if (secondaryCoverKey != null && secondaryCoverBitmap != null && imgKey.equals(secondaryCoverKey)) {
            ImageCacheResult result = new ImageCacheResult();
            result.bitmap = secondaryCoverBitmap;
            result.key = imgKey;
            result.kind = 102;
            result.sizeType = 2;
            result.listener = listener;
            String userId = IShareApplication.getInstance().getCurrentUserId();
            // When the secondary slot holds the current user's cover, it is copied into the
            // primary slot too, so later lookups hit the first branch.
            if (userId.equals(secondaryCoverKey)) {
                coverKey = secondaryCoverKey;
                coverBitmap = secondaryCoverBitmap;
            }
            android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
            msg.sendToTarget();
        } else {
            String mapKey = buildCacheKey(imgKey, (byte) 102, (byte) 2);
            synchronized (loaderMap) {
                if (loaderMap.containsKey(mapKey)) {
                    return;
                }
            }
            ImageAsycLoaderParam param = new ImageAsycLoaderParam();
            param.url = imgKey;
            param.type = 102;
            param.subType = 2;
            param.cacheOnly = forceAsync;
            param.listener = listener;
            param.loaderListener = loaderListener;
            // Covers are always requested square at coverSize with subType 2.
            param.width = coverSize;
            param.height = coverSize;
            param.uuid = UUID;
            ImageAsycLoader loader = new ImageAsycLoader(param);
            loaderMap.put(buildCacheKey(imgKey, param.type, param.subType), loader);
            loader.start(executor);
        }
    }

    @Override
    public void updateAsync(String imgKey, long UUID, byte size, IImageCacheListener listener) {
        updateAsyncOptional(imgKey, UUID, size, false, listener);
    }

    @Override
    public void updateAsyncOptional(String imgKey, long UUID, byte size, boolean forceAsync, IImageCacheListener listener) {
        BitmapResult localResult = null;
        // A mapping means the image has a local copy; its stored key is passed to
        // getLocalBitmapResult.
        String localMD5 = pathMd5Map.get(imgKey);
        if (localMD5 != null) {
            localResult = getLocalBitmapResult(localMD5, size);
            // Dispatch happens when the local lookup gave a real image (kind 1 or 2) or no bitmap
            // at all; a placeholder result is not posted.
            if (!isValidResult(localResult)) {
                ImageCacheResult result = new ImageCacheResult();
                result.path = imgKey;
                result.key = result.path;
                result.kind = 103;
                result.sizeType = size;
                result.listener = listener;
                result.displayHeight = thumbSize;
                result.displayWidth = thumbSize;
                // The bitmap comes from the local lookup, and the path is used as the key, so the
                // listener sees the path it asked with.
                result.bitmap = localResult.bitmap;
                result.key = result.path;
                android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
                msg.sendToTarget();
            }
        } else {
            // No mapping: the path itself is the feed-cache key, for example "/a.jpg-2".
            String key = buildFeedKey(imgKey, size);
            Bitmap bitmap = feedCache.getBitmap(key);
            if (bitmap != null) {
                ImageCacheResult result = new ImageCacheResult();
                result.bitmap = bitmap;
                result.key = imgKey;
                result.kind = 103;
                result.sizeType = size;
                result.listener = listener;
                android.os.Message msg = IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result);
                msg.sendToTarget();
            } else {
                // Dedup key is "imgKey-103-size".
                String mapKey = buildCacheKey(imgKey, (byte) 103, size);
                synchronized (loaderMap) {
                    if (loaderMap.containsKey(mapKey)) {
                        return;
                    }
                }
                ImageAsycLoaderParam param = new ImageAsycLoaderParam();
                param.url = imgKey;
                param.type = 103;
                param.subType = size;
                param.cacheOnly = forceAsync;
                param.listener = listener;
                param.uuid = UUID;
                param.loaderListener = loaderListener;
                // Size 2 loads at thumbSize, size 1 at smallThumbSize; other sizes leave the
                // dimensions unset.
                if (size == 2) {
                    param.width = thumbSize;
                    param.height = thumbSize;
                } else if (size == 1) {
                    param.width = smallThumbSize;
                    param.height = smallThumbSize;
                }
                ImageAsycLoader loader = new ImageAsycLoader(param);
                loaderMap.put(buildCacheKey(imgKey, param.type, param.subType), loader);
                loader.start(executor);
            }
        }
    }

    /**
     * Queues a CacheImageCopyTask on the shared executor and returns at once; the result comes
     * only through the listener.
     */
    public void submitUpdateTask(String key, byte type, long updatedTime, String serverEtag, ImageCacheUpdateListener listener) {
        executor.submit(new CacheImageCopyTask(this, key, serverEtag, type, listener, updatedTime));
    }

    /**
     * Queues a CacheImageSaveTask for the given path and type on the shared executor.
     */
    public void preloadImage(String sdcardPath, byte type) {
        executor.submit(new CacheImageSaveTask(this, sdcardPath, type));
    }

    @Override
    public void copyImage(String oldPath, String newPath, byte type) {
        executor.submit(new ImageRenameTask(this, oldPath, newPath, type));
    }

    @Override
    public void renameImage(String originPath, String newPath, byte type) {
        executor.submit(new MediaRenameTask(this, originPath, newPath, type));
    }

    @Override
    public void clearMemory() {
        clearAll();
        if (pathMd5Map != null) {
            Log.logVerbose("cache", " pathMD5Map.clear ");
            pathMd5Map.clear();
        }
        webpManager.getCallbackHelper().unregister(webpCallback);
    }

    @Override
    public void setCurrentBitmap(String imageKey, byte type) {
        if (!currentKey.equals(imageKey)) {
            currentKey = imageKey;
            int size = 0;
            if (type == 2) {
                size = avatarSize;
            } else if (type == 1) {
                size = smallAvatarSize;
            }
            // The key is updated before decoding, so a failed decode leaves a null bitmap under
            // the new key and the same key is not decoded again.
            currentBitmap = ImageUtil.decodeFileScaledMin(imageKey, size, size);
        }
    }

    @Override
    public void setCoverBitmap(String imageKey, byte type) {
        if (!secondaryCoverKey.equals(imageKey)) {
            secondaryCoverKey = imageKey;
            int size = 0;
            if (type == 2) {
                size = coverSize;
            } else if (type == 1) {
                size = coverSize;
            }
            secondaryCoverBitmap = ImageUtil.decodeFileScaledMin(imageKey, size, size);
        }
    }

    @Override
    public void clearAll() {
        cancelAllLoaders();
        if (defaultCoverBitmap != null) {
            // Bitmaps are recycled only when needRecycleBitmap is set, and under
            // ImageCache.recycleLock, so this matches how the caches recycle; otherwise the
            // references are only dropped.
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    defaultCoverBitmap.recycle();
                }
            }
            defaultCoverBitmap = null;
        }
        if (defaultFeedBitmap != null) {
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    defaultFeedBitmap.recycle();
                }
            }
            defaultFeedBitmap = null;
        }
        if (defaultThumbBitmap != null) {
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    defaultThumbBitmap.recycle();
                }
            }
            defaultThumbBitmap = null;
        }
        if (coverBitmap != null) {
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    coverBitmap.recycle();
                }
            }
            coverBitmap = null;
        }
        if (secondaryCoverBitmap != null) {
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    secondaryCoverBitmap.recycle();
                }
            }
            secondaryCoverBitmap = null;
        }
        if (avatarCache != null) {
            avatarCache.recycleAll();
        }
        if (feedCache != null) {
            feedCache.recycleAll();
        }
        if (currentBitmap != null) {
            if (CommonConstants.needRecycleBitmap) {
                synchronized (ImageCache.recycleLock) {
                    currentBitmap.recycle();
                }
            }
            currentBitmap = null;
        }
        // loaderMap is already empty after cancelAllLoaders; resultMap is cleared here as well.
        loaderMap.clear();
        resultMap.clear();
    }

    @Override
    public void setListener(IImageCacheListener listener) {
        List<String> removeKeyList = new ArrayList<String>();
        Iterator<Entry<String, ImageAsycLoader>> iter = loaderMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ImageAsycLoader> entry = iter.next();
            ImageAsycLoader loader = entry.getValue();
            ImageAsycLoaderParam param = loader.getParam();
            if (param != null) {
                if (param.listener != null && param.listener.equals(listener)) {
                    loader.cancelLoad(true);
                    // The key is rebuilt from the loader's parameters, which matches the key used
                    // when the loader was put into loaderMap.
                    removeKeyList.add(buildCacheKey(param.url, param.type, param.subType));
                }
            }
        }
        // Removal happens after the loop, so entries are not removed while the map is being
        // iterated.
        if (!removeKeyList.isEmpty()) {
            for (String key : removeKeyList) {
                loaderMap.remove(key);
            }
        }
    }

    /**
     * Cancels each loader in loaderMap and then empties the map, so any later request starts a new
     * loader.
     */
    public void cancelAllLoaders() {
        Iterator<Entry<String, ImageAsycLoader>> iter = loaderMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ImageAsycLoader> entry = iter.next();
            ImageAsycLoader loader = entry.getValue();
            loader.cancelLoad(true);
        }
        loaderMap.clear();
    }

}
