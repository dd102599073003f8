package com.qq.ishare.manager;

/**
 * Tracks the encode, copy and upload stages of one shared image.
 */
class ShareUploadState {
    public boolean encoded;
    public boolean copied;
    public boolean uploaded;
    public int uploadNum;
    public String avatarPath;
    public String imgPath;
    final AccountManager accountManager;
    ShareUploadState(AccountManager am) {
        this.accountManager = am;
        this.encoded = false;
        this.copied = false;
        this.uploaded = false;
    }
    
    /**
     * Only true when all three stages are done; uploadNum, avatarPath and imgPath are not checked.
     */
    public boolean isComplete() {
        return ((true == this.encoded)
            &&(true == this.uploaded)
            &&(true == this.copied));
    }
}
