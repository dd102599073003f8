/*
 * Holds a name, path and temporary path, each starting empty.
 */
package com.qq.ishare.cache;

public class ImagePathParam
{

    String name;
    String path;
    String tempPath;

    public ImagePathParam()
    {
        path = "";
        tempPath = "";
        name = "";
    }
}
