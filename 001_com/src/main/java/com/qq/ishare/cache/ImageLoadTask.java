/*
 * Runs an image load as a FutureTask and, once it finishes for any reason, reports the outcome
 * through the loader's param.loaderListener, but only when param.listener is set. A failed,
 * interrupted or cancelled load is reported as a placeholder result with a null path, and any file
 * at localPath is deleted.
 */
package com.qq.ishare.cache;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class ImageLoadTask extends FutureTask<ImageCacheResult>
{

    final ImageAsycLoader loader;

    ImageLoadTask(ImageAsycLoader loader, Callable callable)
    {
        super(callable);
        this.loader = loader;
    }

    @Override
    protected void done()
    {
        // Stays null if get throws, which is how failure, interruption and cancellation all reach
        // the fallback below.
        ImageCacheResult result = null;
        try
        {
            result = get();
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
        catch (ExecutionException e) {
        	e.printStackTrace();
        } catch (CancellationException e) {
        	e.printStackTrace();
        }
        finally
        {
            try
            {
                if (loader.param.listener != null)
                {
                    // Without a result, report an empty one and drop the partly written file
                    if (result == null)
                    {
                        result = loader.buildResult();
                        if (loader.localPath != null)
                        {
                            File file = new File(loader.localPath);
                            if (file != null)
                                file.delete();
                        }
                        result.path = null;
                    }
                    // webpDone routes the result to onSaved, which starts a webp decode, instead
                    // of onLoaded.
                    if (loader.webpDone)
                    	loader.param.loaderListener.onSaved(result);
                    else
                    	loader.param.loaderListener.onLoaded(result);
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
}
