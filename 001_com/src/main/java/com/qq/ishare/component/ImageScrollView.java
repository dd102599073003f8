/*
 * A paging image viewer inflated from a layout resource. A ViewScrollLayout holds one ImageView
 * per page, an ImageScrollIndex shows one dot per page, and the layout also carries a text input
 * and a round avatar image. Pages are added through addImage, addScaledImage or setAddImage, and
 * each of these goes through addPageView, so page n and dot n always match. Page changes from the
 * scroll layout go to an ImageScrollViewChangeListener created with this view. currentPage is
 * package-visible and never written in this class; getCurrentPage only reports it.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.ishare.R;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

//该组件为滚动图片显示
public class ImageScrollView extends FrameLayout {
	private Context	context = null;
	/**
	 * Package-visible, like scrollLayout and currentPage, so same-package code can reach these
	 * directly.
	 */
	ImageScrollIndex scrollIndex = null;
	ViewScrollLayout scrollLayout = null;
    int currentPage = 0;
    
    private EditText inputEdit = null;
    private String text = "";
    
    private CircleImageView avatarImage = null;
    
    
    public ImageScrollView( Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.initView(context);
    }

    public ImageScrollView( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initView(context);
    }
    
    /**
     * Inflation must come before the lookups, and snapToScreen(0) starts the pager on the first
     * page. avatarImage is used without a null check, so the layout must contain iv_avatar as a
     * CircleImageView.
     */
    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate( R.layout.image_scroll_view_layout, this);

        scrollLayout = (ViewScrollLayout)this.findViewById(R.id.pv_scroll);
        scrollIndex = (ImageScrollIndex)this.findViewById(R.id.ll_page_index);
        
        if (null != scrollLayout) {
            scrollLayout.snapToScreen(0);
            scrollLayout.setOnViewChangeListener(new ImageScrollViewChangeListener(this));
        }
        
        this.initInputEdit();
        
        this.avatarImage = (CircleImageView)this.findViewById(R.id.iv_avatar);
        this.avatarImage.setMaskResource(R.drawable.group_mask);
    }
    
    /**
     * Adds the page and its dot together, then highlights dot 0 on every add, so after any
     * addition the first dot is selected whatever page is showing.
     */
    private void addPageView(View view) {
    	scrollLayout.addView(view);
    	scrollIndex.addItem();
        scrollIndex.highlightItem(0);
    }
    
    private void initInputEdit() {
    	this.inputEdit = (EditText) this.findViewById(R.id.edit_text);
    	if (null != this.inputEdit) {
    		this.inputEdit.setInputType( InputType.TYPE_CLASS_TEXT);
    		this.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    	}
    }
    
    /**
     * Returns null, not an empty string, when the layout has no edit_text.
     */
    public String getInputText() {
    	return (null != inputEdit ? inputEdit.getText().toString() : null);
    }

    public void setAvatarResource(int resId) {
        if (null != avatarImage) {
            avatarImage.setImageResource(resId);
        }
    }
    
    /**
     * Decodes the resource sampled toward width by height and stretches it with FIT_XY. Only a
     * missing resource is caught; in that case neither a page nor a dot is added, so pages and
     * dots stay matched.
     */
    public void addScaledImage( int resId, int width, int height) {
    	ImageView  imageView = new ImageView(this.context);
		if (null == imageView) {
			return;
		}
		try
		{
			imageView.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			imageView.setScaleType( ImageView.ScaleType.FIT_XY);
			Bitmap bitmap = ImageUtil.decodeSampledRawResource( resId, width, height, false);
			imageView.setImageBitmap(bitmap);
            addPageView(imageView);
		}
		catch(Resources.NotFoundException ex)
		{
			Log.logVerbose("addImageView", " addImageView failed");
        }

    }

    /**
     * The bitmap is used as given. CENTER_CROP fills the page and trims whatever overflows.
     */
    public void addImage( Bitmap image ) {
        ImageView  imageView = new ImageView(this.context);
        if (null == imageView) {
            return;
        }

        imageView.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);

        imageView.setImageBitmap(image);

        this.addPageView(imageView);
    }

    /**
     * index counts pages in the order they were added, and every page added here is an ImageView,
     * which the cast relies on. An out-of-range index yields null and nothing changes.
     */
    public void setImageAt( Bitmap image, int index) {
        ImageView  imageView = (ImageView)scrollLayout.getChildAt(index);
        if (null == imageView) {
            return;
        }

        imageView.setImageBitmap(image);
    }

    public void setAvatarClickListener(View.OnClickListener listener) {
        if (null != avatarImage) {
            avatarImage.setOnClickListener(listener);
        }
    }
    
    /**
     * Adds the last page, the image to tap for a cover of one's own.
     */
    public void setAddImage(int resId) {
        // Uses this view's current size as the decode target; that size is zero until the view has
        // been laid out.
        addScaledImage(resId, getWidth(), getHeight());
    }

    public int getCurrentPage() {
    	return currentPage;
    }
    
    public void scrollToPage(int index) {
        if (null != scrollLayout) {
            scrollLayout.snapToScreen(index);
        }
    }
    
    public void setAvatarBitmap( Bitmap bitmap) {
        if (null != this.avatarImage) {
            this.avatarImage.setImageBitmap(bitmap);
        }
    }
    
    /**
     * Returns the scroll layout's screen count, that is the number of pages, or 0 without a scroll
     * layout.
     */
    public int getScrollPosition() {
        return (null != this.scrollLayout ? scrollLayout.getScreenCount() : 0);
    }
    
}
