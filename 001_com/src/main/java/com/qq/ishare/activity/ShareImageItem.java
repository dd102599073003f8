/*
 * Holds one image's path and index, and the constructor ignores its argument.
 */
package com.qq.ishare.activity;

class ShareImageItem {
    String path;
    int index;

    ShareImageItem(ShareActivity activity) {
    }

}
