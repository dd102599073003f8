/*
 * Pairs an id with either a text value or an enabled flag; each constructor first sets the
 * defaults (id -1, enabled false, empty text), then overwrites id and its one value.
 */
package com.qq.ishare.manager;

class AccountParams {
    public int id;
    public boolean enabled;
    public String text;
    final AccountManager accountManager;
    
    public AccountParams(AccountManager am, int type, String value) {
        this.accountManager = am;
        this.id = -1;
        this.enabled = false;
        this.text = "";
        
        this.id = type;
        this.text = value;
    }
    
    public AccountParams(AccountManager am, int snap, boolean aSnap) {
        this.accountManager = am;
        this.id = -1;
        this.enabled = false;
        this.text = "";
        
        this.id = snap;
        this.enabled = aSnap;
    }
}
