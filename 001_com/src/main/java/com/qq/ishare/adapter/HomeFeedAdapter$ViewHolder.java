package com.qq.ishare.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.ishare.component.FeedImageView;
import com.qq.ishare.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views of one feed row, cached in the row tag; picViews order is fixed by getItemView.
 */
public class HomeFeedAdapter$ViewHolder {
		public ImageView avatarView;
		public TextView nickNameView;
		public TextView timeView;
		public View typeHeaderView;
		public TextView typeTextView;
		public Button repostButton;

		public TextView contentView;

		public LinearLayout picsContainer;
		/**
		 * Holds exactly 10 views after inflation; bindFeed addresses indices 0-9 directly.
		 */
		public List<FeedImageView> picViews = new ArrayList<FeedImageView>();

		public LinearLayout lbsTagView;
		public TextView lbsTagText;
		public TextView contentText;
		public LinearLayout unlikedHintLayout;
		public LinearLayout likedHintLayout;
		public LinearLayout actionLayout;
		public Button likeButton;
		public Button commentButton;
		public LinearLayout lbsTagContainer;
		public LinearLayout commentContainer;

		public LinearLayout userClickArea;
		
		public TextView commentText;
		public RoundImageView commentAvatar;
		public TextView commentTime;

		/* for cached the feedId */
		public long feedId;
	}
