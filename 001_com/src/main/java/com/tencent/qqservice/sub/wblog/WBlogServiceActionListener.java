/*
 * Concrete, overridable no-op callbacks for WBlogServiceEngine's results; each first argument is
 * the error code, which is the service's ret or, on a failed call, a fail code.
 */
package com.tencent.qqservice.sub.wblog;

import cannon.Account;
import cannon.Msg;
import cannon.SimpleAccount;

import com.tencent.qqservice.sub.AbsActionLister;

import java.util.List;

public class WBlogServiceActionListener extends AbsActionLister {
	 public void onAboutmecountResult(int errorcode, int max ,int num) {
     }
     public void onGetMsgListResult(int errorcode, List<Msg> list,List<Msg> list2,List<SimpleAccount> slist, String errorstring) {
     }
     public void onGetInitInfoResult(int errorcode, String accounId, String errorstring) {
     }
     public void onGetAccountResult(int errorcode, Account acount) {
     }
     public void onAddMessageResult(int errorcode, String errorstring , long msgid,int requestId ) {
         
     }
}
