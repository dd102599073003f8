package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomDialog;
import com.qq.ishare.model.IShareCircleInfo;

/**
 * Dialog shown when user long presses on a circle.
 */
class CircleActionDialog extends CustomDialog {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /** The primary text view. */
    private TextView primaryTextView;

    /** The secondary text view. */
    private TextView secondaryTextView;

    /** The circle info. */
    private IShareCircleInfo circleInfo;

    /**
     * Instantiates a new circle action dialog.
     * 
     * @param activity
     *            the friends activity
     * @param context
     *            the context
     */
    public CircleActionDialog(MyFriendsActivity activity, Context context) {
        super(context);
        friendsActivity = activity;
    }

    /**
     * Sets the circle info.
     * 
     * @param info
     *            the new circle info
     */
    public void setCircleInfo(IShareCircleInfo info) {
        // Before onCreate the views are null, so the info is kept and tagged when they are built.
        circleInfo = info;
        if (circleInfo != null && primaryTextView != null) {
            primaryTextView.setTag(info);
        }
        if (circleInfo != null && secondaryTextView != null) {
            secondaryTextView.setTag(info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both views are looked up in this layout and must exist, since they are used without null
        // checks.
        setContentView(R.layout.circle_action_dialog);

        primaryTextView = (TextView) findViewById(R.id.dialog_friend_upper);
        secondaryTextView = (TextView) findViewById(R.id.dialog_friend_lower);

        // Listeners read the circle from the view tag, so the tag must be set before any click.
        primaryTextView.setOnClickListener(friendsActivity.circleClickListener);
        if (circleInfo != null) {
            primaryTextView.setTag(circleInfo);
        }

        secondaryTextView.setOnClickListener(friendsActivity.secondaryClickListener);
        if (circleInfo != null) {
            secondaryTextView.setTag(circleInfo);
        }
    }
}
