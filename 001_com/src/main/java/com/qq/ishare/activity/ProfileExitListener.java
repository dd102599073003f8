/*
 * Dialog button handler that leaves the profile screen: it hides the loading indicator, closes the
 * dialog, then finishes ProfileActivity, whatever button index it receives.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class ProfileExitListener implements DialogInterface.OnClickListener{
                final ProfileActivity activity;
                ProfileExitListener(ProfileActivity activity){
                    this.activity = activity;
                }
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    
                    activity.dismissLoading();
                    dialog.dismiss();
                    activity.finish();
        
                }
            }
