/*
 * List adapter that shows place names and addresses from a list of POI objects. Row views are
 * reused through a view holder kept in each row's tag. getView inflates or reuses a row and then
 * bindHolder fills it from the POI at that position; setPois swaps the backing list.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.model.ISharePOIInfo;

import java.util.ArrayList;

public class ShareLBSAdapter extends BaseAdapter {
	// UI成员变量
    private Context context;
    private LayoutInflater inflater;
    // 位置列表
    private ArrayList<ISharePOIInfo> pois = null;
    
    public ShareLBSAdapter(Context context, ArrayList<ISharePOIInfo> pois) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pois = pois;
    }
    
    /**
     * The POI is stored on the name view's tag, so whatever handles clicks on that view can read
     * the place without another lookup.
     */
    private void bindHolder(int listPos, ViewHolder holder) {
    	ISharePOIInfo poi = (ISharePOIInfo) getItem(listPos);
    	holder.nameText.setTag(poi);
    	// 更新数据
    	if (poi != null) {
    		if(poi.name != null) {
    			holder.nameText.setText(poi.name);
    		}
    		
    		if(poi.address != null) {
    			// Position 0 is treated as the current spot. Its fixed label replaces the address,
    			// but only when that POI has a non-null address.
    			if(listPos == 0) {
    	    		holder.addressText.setText("您当前所在的位置");
    	    	} else {
    	    		holder.addressText.setText(poi.address);
    	    	}
    		}
    	}
    }
    
    // 替换Poi列表
    public void setPois(ArrayList<ISharePOIInfo> pois) {
    	// Only the reference is replaced. The caller must call notifyDataSetChanged for the list
    	// to redraw with the new places.
    	this.pois = pois;
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, and getItem then returns null for any position.
        return pois != null ? pois.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pois != null ? pois.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the places
        // themselves.
        return position;
    }

    @Override
    public View getView(int listPos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no view to reuse, a row is inflated without attaching it to the parent and its
        // holder is kept in the tag. A reused row gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sharelbsitem, parent, false);
       
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text_id);
            holder.addressText = (TextView) convertView.findViewById(R.id.address_text_id);
           
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 更新数据
        bindHolder(listPos, holder);

        return convertView;
    }

    public final class ViewHolder {
    	public TextView nameText;
        public TextView addressText;
    }
}
