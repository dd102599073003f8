/*
 * Holds an account's upload key, flags and two image paths, and copies them field by field through
 * copy or clone.
 */
package com.qq.ishare.manager;

class AccountSnapshot implements Cloneable {
    public String uploadKey;
    public int flags;
    public String imagePath;
    public String originPath;
    final AccountManager accountManager;
    
    AccountSnapshot(AccountManager am) {
        this.accountManager = am;
        this.flags = 0;
    }
    
    /**
     * super.clone already copies every field, accountManager included, so the copy shares the same
     * manager and the same string references.
     */
    public AccountSnapshot copy() throws CloneNotSupportedException {
        AccountSnapshot snapshot = (AccountSnapshot)super.clone();
        snapshot.uploadKey = this.uploadKey;
        snapshot.flags = this.flags;
        snapshot.imagePath = this.imagePath;
        snapshot.originPath = this.originPath;
        
        return snapshot;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
