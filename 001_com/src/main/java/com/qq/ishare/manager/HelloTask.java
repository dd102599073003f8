/*
 * Sends a CSHello request carrying a CSLogin with a new TerminalInfo, then records a
 * LoginRequestState in loginManager.pendingRequests keyed by the sequence number that
 * requestServer returns.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSLogin;
import GardaNix.TerminalInfo;

import com.qq.ishare.utility.Log;

final class HelloTask implements Runnable {
    final LoginManager loginManager;
    
    HelloTask(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void run() {
        try{               
            CSLogin vrfReq = new CSLogin();
            vrfReq.stTerminal = new TerminalInfo();
            
            int seq = loginManager.application.getProtocolManager().requestServer(CMD._CMD_CSHello, vrfReq, 10000);
            // The stored state uses request type 0, an empty account and password, and country
            // code 0.
            loginManager.pendingRequests.put(seq,  new LoginRequestState(loginManager, 0, "", 0, ""));
            
            Log.logInfo("LoginManager", "helloExecutor.run seq-" + seq);
        } catch (Exception e)  {
            Log.logInfo("LoginManager", "IShareEngine.HelloTask has exception, exception=" + e);
        }
    }   
}
