/*
 * Shows a list of entries, each either a label row or a selectable user or circle, and attaches a
 * click listener to selectable rows. getItemView reuses rows that carry a SelectFriendHolder tag
 * and calls bindHolder, which uses the entry's sort key to decide which child views are visible;
 * keys 7 and 4 bind a user and a circle and show a check or arrow mark from the entry's selected
 * flag. Images are set to the cache's default bitmap first, then replaced by a cached bitmap, with
 * requestImage asked for more when the result is complete. recycleViews clears the images of
 * visible rows and nulls the holders' avatar and logo fields, and getItemView finds those views
 * again when such a row is reused. destroy runs recycleViews and then drops the inflater, so
 * getItemView has no inflater for new rows afterwards.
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
import com.qq.ishare.component.GroupLogoButton;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.List;

public class SelectFriendAdapter extends BaseListAdapter<FriendInfoData.SelectFriendInfo>
{
    public LayoutInflater inflater;
    /**
     * Same list passed to super; getItemView and setItemChecked index into it directly.
     */
    public List<FriendInfoData.SelectFriendInfo> items; 
    
    NotifyListener listener;
    
    public SelectFriendAdapter(Context context, ListView listView, List<FriendInfoData.SelectFriendInfo> objects ,NotifyListener listener2)
    {
        super(context, listView, objects);
        this.inflater = LayoutInflater.from(context);       
        items = objects;
        this.context = context;
        this.listener = listener2;
    }
    
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
    	// A null entry yields a null row view; an out-of-range position throws from get.
    	FriendInfoData.SelectFriendInfo friendInfo = items.get(position);
    	if (friendInfo == null)
    	{
    		return null;
    	}
   
        FriendInfoData.SelectFriendHolder     holder;
        View                                  view = convertView;
        
        if (view == null) 
        {
        	holder = new FriendInfoData.SelectFriendHolder();
            view = inflater.inflate(R.layout.iss_select_friend_list_item,
                                     parent,
                                     false);
        	if (view != null)
        	{
	            holder.nameText = (TextView) view.findViewById(R.id.select_friend_item_nameText);
	            holder.subText = (TextView) view.findViewById(R.id.select_friend_item_subtext);
	            holder.checkView = view.findViewById(R.id.select_friend_item_selectCheck);
	            
	            holder.avatar = (ImageView) view
	                    .findViewById(R.id.select_friend_avatar);
	            holder.groupLogo = (GroupLogoButton) view.findViewById(R.id.select_friend_group_logoButton);
	            // The circle logo gets its two sizes from the normal and small member-avatar
	            // dimensions.
	            if (holder.groupLogo != null)
	            {
	            	int dimen_normal = context.getResources().getDimensionPixelSize(
	            			R.dimen.group_chat_member_avatar_size_normal);
	            	int dimen_small = context.getResources().getDimensionPixelSize(
	            			R.dimen.group_chat_member_avatar_size_small);
	            	holder.groupLogo.setLogoSize(dimen_normal, dimen_small);
	            }
	
	            holder.countText = (TextView) view.findViewById(R.id.select_friend_count_text);
	            holder.checkImage = (ImageView) view.findViewById(R.id.select_friend_check_image);
	            holder.arrowImage = (ImageView) view.findViewById(R.id.select_friend_arrow_image);
	            view.setTag(holder);
        	}
        }
        else 
        {
        	holder = (FriendInfoData.SelectFriendHolder) view.getTag();
        	// A null avatar means recycleViews cleared this holder, so the two views it nulled are
        	// looked up again.
        	if (holder.avatar == null)
        	{
        		holder.avatar = (ImageView) view.findViewById(R.id.select_friend_avatar);
        		holder.groupLogo = (GroupLogoButton) view.findViewById(R.id.select_friend_group_logoButton);
        	}
        }
        bindHolder(view, position, friendInfo, holder);
        
        return view;
    }
    
    /**
     * Changes only the model's selected flag; the row shows it at its next bind.
     */
    public void setItemChecked(int index, boolean checked)
    {
    	FriendInfoData.SelectFriendInfo friendInfo = items.get(index);
    	if (friendInfo == null)
    	{
    		return;
    	}
    	friendInfo.setSelected(checked);
    }

    public void bindHolder(View view, int position,
			final FriendInfoData.SelectFriendInfo info, FriendInfoData.SelectFriendHolder holder) {
		// The sort key picks the layout: 3 shows only the name text, 5 only the sub text, 4 a
		// circle, and 7 a user. Any other key leaves the visibility the reused row already had.
		int subType = info.getSortKey();

		// Reset on each bind so that only a key-7 row with a user keeps an image url.
		holder.imageUrl = "";

		IShareUserInfo user = info.getUser();
		IShareCircleInfo circle = info.getCircle();

		switch (subType) {
		case 3:
			holder.nameText.setVisibility(View.VISIBLE);
			holder.subText.setVisibility(View.GONE);
			holder.checkView.setVisibility(View.GONE);
			break;
		case 4:
			holder.nameText.setVisibility(View.GONE);
			holder.subText.setVisibility(View.GONE);
			holder.checkView.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.GONE);
			holder.groupLogo.setVisibility(View.VISIBLE);
			if (circle != null) {
				// For example, a circle named "Team" with 3 members shows "Team ( 3 ) ".
				String countString = circle.name + " ( " + circle.members.size() + " ) ";
				holder.countText.setText(countString);
			}
			bindGroupLogos(circle, holder.groupLogo);
			break;
		case 5:
			holder.nameText.setVisibility(View.GONE);
			holder.subText.setVisibility(View.VISIBLE);
			holder.checkView.setVisibility(View.GONE);
			break;
		case 7:
			holder.nameText.setVisibility(View.GONE);
			holder.subText.setVisibility(View.GONE);
			holder.checkView.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.groupLogo.setVisibility(View.GONE);
			if (user != null) {
				holder.countText.setText(user.nick);
				holder.imageUrl = user.pic;
				BitmapResult result = loadBitmap(user.pic, (byte) 1, 101);
				// The default bitmap goes in first so a reused row does not keep the previous
				// user's picture, and a cached bitmap replaces it when one exists.
				holder.avatar.setTag(user.pic);
				holder.avatar
						.setImageBitmap(cacheMgr
								.getDefaultBitmap());
				if (!isEmptyResult(result)) {
					holder.avatar.setImageBitmap(result.bitmap);
				}
				if (isCompleteResult(result)) {
					requestImage(
							user.pic, user.uuid, (byte) 1, 101);
				}
			}
			break;
		}

		// A new RowClickListener is made on every bind and holds this entry, its position and the
		// holder.
		if (subType == 7 || subType == 4) {
			if (info.isSelected()) {
				holder.checkImage.setVisibility(View.VISIBLE);
				holder.arrowImage.setVisibility(View.GONE);
			} else {
				holder.checkImage.setVisibility(View.GONE);
				holder.arrowImage.setVisibility(View.VISIBLE);
			}
			view.setOnClickListener(new RowClickListener(this, info,
					position, holder));
		} else {
			// a reused row's name and listener don't stay on a header row
			holder.countText.setText("");
			view.setOnClickListener(null);
		}

	}

    /**
     * Only rows on screen are touched. Child indexes are positions minus the header count minus
     * the first visible position; for example, with 1 header and first visible position 5,
     * startIndex is 4 and position i maps to child i - 4.
     */
    public void recycleViews(ListView list)
    {
    	if(list == null)
    	{
    		return;
    	}
    	
    	int headerCount = list.getHeaderViewsCount();
    	int startIndex = list.getFirstVisiblePosition() - headerCount;
    	int endIndex = list.getLastVisiblePosition() - headerCount;
    	
    	for(int i = startIndex; i <= endIndex; ++i)
    	{
    		
    		View view = list.getChildAt(i - startIndex);
    		if(view == null)
    		{
    			continue;
    		}
    		
    		FriendInfoData.SelectFriendHolder holder = (FriendInfoData.SelectFriendHolder)view.getTag();
    		if(holder == null)
    		{
    			continue;
    		}
    		
    		if (holder.avatar != null)
    		{
	    		holder.avatar.setImageDrawable(null);
	    		holder.avatar = null;
	    		
	    		if (holder.groupLogo != null)
	    		{
	    			holder.groupLogo.setFirstBitmap(null);
	    			holder.groupLogo.setSecondBitmap(null);
	    			holder.groupLogo.setThirdBitmap(null);
	    			holder.groupLogo.setFourthBitmap(null);
	    			holder.groupLogo = null;
	    		}
    		}
    	}
    }
    
    /**
     * With no members it returns without clearing the logo; otherwise it clears the logo and fills
     * at most four slots in member order. Each slot first gets the default bitmap, requests a load
     * when the result is complete, and then shows the cached bitmap if the result is not empty.
     */
    public void bindGroupLogos(IShareCircleInfo circle, GroupLogoButton logo)
    {
    	List<IShareUserInfo> members = circle.members;
    	
    	if(members == null || members.size() <= 0)
    	{
    		return;
    	}

    	logo.clearLogos();
    	ImageView logoImage = null;
    	int i = 0;
    	// the logo shows at most four member avatars
    	for (IShareUserInfo memInfo : members) {
    		BitmapResult result = loadBitmap(
    				memInfo.pic, (byte) 1, 101);
    		 switch (i) {
             case 0:
                 logoImage = logo.getFirstLogo();
                 break;
             case 1:
                 logoImage = logo.getSecondLogo();
                 break;
             case 2:
                 logoImage = logo.getThirdLogo();
                 break;
             case 3:
                 logoImage = logo.getFourthLogo();
                 break;
    		 }
    		 if (logoImage != null) {
    			 logoImage.setVisibility(View.VISIBLE);
    			 logoImage.setImageBitmap(cacheMgr
    			            .getDefaultBitmap());
    		 }
    	     if (logoImage != null && isCompleteResult(result)) {
    	     				logoImage.setTag(memInfo.pic);
    	                    requestImage(memInfo.pic, memInfo.uuid, (byte) 1, 101);
    	     }

    	     if (logoImage != null && !isEmptyResult(result)) {
    	    	 logoImage.setVisibility(View.VISIBLE);
    		     logoImage.setImageBitmap(result.bitmap);
    	     }      
    	     
    	     i++;
    	     if (i >= 4)
    	     {
    	    	 break;
    	     }
    	}

    }
    
    
    /**
     * recycleViews must run before the inflater is dropped, since it works on rows that are
     * already inflated.
     */
    public void destroy(ListView list)
    {
    	recycleViews(list);
    	inflater = null;
    }
}
