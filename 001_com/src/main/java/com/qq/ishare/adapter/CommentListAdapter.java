/*
 * Shows comments as rows with the commenter's avatar, a "nick:content" line and a relative time.
 * getItemView reads the comment straight from the list given at construction and reuses rows
 * through a FriendInfoData.MessageHolder stored in the view tag. The avatar goes through the base
 * class's cache helpers: default bitmap first, then any cached bitmap, and a download in one case.
 * Tapping the avatar fires a FriendClickListener bound to that row's comment. recycle drops the
 * inflater and the list.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.utility.DateTimeUtil;

import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends BaseListAdapter<IShareCommentInfo> {

    public LayoutInflater inflater;

    public List<IShareCommentInfo> comments;

    NotifyListener listener;

    public CommentListAdapter(Context context, ListView viewHost,
            List<IShareCommentInfo> data, NotifyListener listener) {
        super(context, viewHost, data);
        inflater = LayoutInflater.from(context);
        this.comments = data;
        this.listener = listener;
    }

    /**
     * 日期格式化
     * 
     * @param time
     *            评论时间
     * @return 格式化后字符串
     */
    private String formatTime(long time) {
        return DateTimeUtil.formatTimeAgo(time);
    }

    /**
     * 生成列表项视图
     * 
     * @param position
     *            数组索引
     * @param view
     *            可复用的 view
     * @param parent
     *            view group
     * @return view 对象
     */
    @Override
    public View getItemView(final int position, View view, ViewGroup parent) {
        // Indexes comments directly rather than through getItem, so position must be valid for
        // this list, and a null entry returns no view.
        IShareCommentInfo info = comments.get(position);
        if (info == null) {
            return null;
        }
        FriendInfoData.MessageHolder holder;
        if (view == null) {
            holder = new FriendInfoData.MessageHolder();
            view = inflater.inflate(R.layout.comment_list_row, parent, false);
            if (view != null) {
                holder.avatar = (ImageView) view
                        .findViewById(R.id.message_avator);
                holder.contentText = (TextView) view
                        .findViewById(R.id.message_text);
                holder.timeText = (TextView) view
                        .findViewById(R.id.message_time_text);

                view.setTag(holder);
            }
        } else {
            holder = (FriendInfoData.MessageHolder) view.getTag();
        }
        // The URL is kept on both the holder and the avatar's tag, and the default bitmap is set
        // before the cached one, so a recycled row never shows the previous commenter's picture.
        holder.imageUrl = info.user.pic;
        BitmapResult br = loadBitmap(holder.imageUrl, (byte) 1, 101);
        holder.avatar.setTag(holder.imageUrl);
        holder.avatar.setImageBitmap(cacheMgr.getDefaultBitmap());
        if (!isEmptyResult(br)) {
            holder.avatar.setImageBitmap(br.bitmap);
        }
        // When isCompleteResult accepts the lookup, a download is requested with the commenter's
        // uuid, type 1 and size 101, matching the lookup.
        if (isCompleteResult(br)) {
            requestImage(holder.imageUrl, info.user.uuid, (byte) 1, 101);
        }
        // A new listener is attached on every bind, so a tap reports this row's comment and not
        // the one the recycled view first showed.
        holder.avatar.setOnClickListener(new FriendClickListener(this, info));
        // For example, nick "Ann" and content "hi" give "Ann:hi". A null nick prints as "null"
        // through string concatenation.
        String text = info.user.nick + ":" + info.content;
        holder.contentText.setText(text);
        holder.timeText.setText(formatTime(info.time));
        return view;
    }

    /**
     * The list is only released, not cleared, and getItemView must not run after this because it
     * reads both fields.
     */
    public void recycle() {
        inflater = null;
        comments = null;
    }

}
