/*
 * Shows a list of QQ groups in a single ListView, with a loading dialog up while the list is
 * requested. onCreate builds the adapter over an empty groupList and shows the dialog. It then
 * registers friendCallback with the friend manager and asks the manager for the data, whose answer
 * comes back through that callback. onDestroy unregisters the callback.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.AddQQGroupAdapter;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

public class AddQQGroupActivity extends BaseListActivity {
    private Context appContext;
    private CustomProgressDialog loadingDialog;
    private ListView listView;
    /**
     * The adapter is built over this same list object, so entries added to it appear once the
     * adapter is notified.
     */
    ArrayList<FriendInfoData.AddQQGroupInfo> groupList = null;
    AddQQGroupAdapter adapter = null;
    private NewFriendManager friendManager = null;
    private FriendCallback friendCallback = new AddQQGroupCallback(this);

    @Override
    protected BaseImageAdapter getImageAdapter() {
        // Returning null makes BaseListActivity skip its image-listener registration, its
        // onStart/onStop calls and its release on destroy.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Result code 12 is reported to the caller whenever the screen is left with Back.
        setResult(12);
        finish();
    }

    @Override
    protected void onDestroy() {
        // friendManager is still null if onCreate never reached its assignment, and unregister is
        // skipped in that case.
        if (friendManager != null)
            friendManager.getCallbackHelper().unregister(friendCallback);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.logVerbose("AddQQGroupActivity", "onCreate");
        super.onCreate(savedInstanceState);

        // 刚打开的时候对界面和数据进行初始化一些必要工作
        appContext = getApplicationContext();
        groupList = new ArrayList<FriendInfoData.AddQQGroupInfo>();
        setContentView(R.layout.contacts_qq_group_listview);
        listView = (ListView) findViewById(R.id.contacts_qq_group_listview);

        adapter = new AddQQGroupAdapter(this, listView, groupList);
        listView.setAdapter(adapter); // 设置listview的数据适配器
        listView.setOnItemClickListener(new AddQQGroupItemClickListener(this));

        notifyHandler();
        friendManager = IShareApplication.getInstance().getNewFriendManager(); // 获取业务管理器，以后使用它进行业务的处理
        this.friendManager.getCallbackHelper().register(friendCallback);
        this.friendManager.getQQGroupOrFriends((byte) 1, -1, -1,
                -1); // 结果通过已注册的FriendCallback返回
    }

    private void notifyHandler()
    {
        this.loadingDialog = CustomProgressDialog.create(this,
                getResources().getString(R.string.loadingMessage1));
        // Cancelable, so Back closes the dialog without waiting for the result.
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setMessage(getResources().getString(R.string.loadingMessage1));
        this.loadingDialog.show();
    }

    final void dismissProgress() {
        // The null check covers calls made before notifyHandler has created the dialog.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
