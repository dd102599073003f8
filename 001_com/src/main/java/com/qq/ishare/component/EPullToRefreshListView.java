/*
 * List view with a pull-down header: dragging down from the top reveals the header, and releasing
 * once it is fully shown starts a refresh. The header hides behind a negative top padding equal to
 * its measured height. onTouchEvent moves the state through 3 (hidden), 1 (pulling), 0 (release
 * will refresh) and 2 (refreshing), and updateHeader renders each state. onScroll records the
 * first visible row so tracking starts only at the top. The owner must call onRefreshComplete to
 * return to state 3.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qq.ishare.R;

import java.util.Date;

public class EPullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener {

	private LayoutInflater inflater;
	private LinearLayout headerView;
	private ImageView arrowView;
	private TextView tipView;
	private TextView timeView;
	private ProgressBar progressBar;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	private int headerHeight; // 头布局的高度
	private int headerWidth; // 头布局的宽度
	private int startY; // touch事件中touch事件的DOWN事件中当前Y点的值
	private int firstVisibleItem; // 第一个可见的Items的顺序
	/**
	 * State codes: 0 release-to-refresh, 1 pulling, 2 refreshing, 3 hidden; the view starts
	 * hidden.
	 */
	private int state = 3; // 现在的状态
	private boolean pullUp; // 判断向上滑动的标志位
	private boolean pullDown; // 判断向下滑动的标志位
	/**
	 * Set on entering state 0, so that dropping back to state 1 plays the reverse arrow rotation
	 * exactly once.
	 */
	private boolean flipped;
	/**
	 * True while a drag that began at the list top is tracked; startY is taken only when this
	 * turns true.
	 */
	private boolean touching;
	/**
	 * Pixel cap on the header's top padding in state 0; zero or less means no cap.
	 */
	private int maxOffset;

	public EPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.PullToRefreshListView);
		// Attribute index 0 of the styleable; its default of 0 leaves the offset uncapped.
		maxOffset = array.getDimensionPixelSize(0, 0);
		array.recycle();
		initHeader(context);
	}

	private void initHeader(Context context) {
		// 初始化
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.pull_to_refresh_header, null);
		arrowView = (ImageView) headerView.findViewById(R.id.pull_down_header);
		arrowView.setMinimumWidth(50);
		arrowView.setMinimumHeight(50);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.down_pull_refresh_progress);
		tipView = (TextView) headerView.findViewById(R.id.pull_down_tip);
		timeView = (TextView) headerView.findViewById(R.id.pull_down_time);
		// 测量
		measureView(headerView);
		// 获得头布局的高度数值和宽度数值
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// 设置填充的高度
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// 把Header布局文件添加到ListView中
		addHeaderView(headerView);
		setOnScrollListener(this); // 设置ScorllListener的监听为本地

		rotateUp = new RotateAnimation(0, -180, // 从0到-180度的旋转变化
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		// Both animations fill after, so the arrow holds its end angle until clearAnimation.
		rotateUp.setDuration(250);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, // 从-180到0度的旋转变化
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(250);
		rotateDown.setFillAfter(true);
	}

	// 测量View
	private void measureView(View header) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		// A freshly inflated view with no parent has no layout params, so full width and wrapped
		// height are assumed.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		// 获得测量后的spec尺寸
		int wSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);

		// A positive fixed height is measured exactly; otherwise the height is unbounded, so a
		// wrap-content header reports its natural height.
		int hSpec = lp.height;
		if (hSpec > 0) {
			hSpec = MeasureSpec.makeMeasureSpec(hSpec, MeasureSpec.EXACTLY);
		} else {
			hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		header.measure(wSpec, hSpec); // 重新测量
	}

	// 通知主体Activity已经做好刷新准备
	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void notifyLoadMore() {
		// Fires only while the first row is visible; updateHeader calls this each time state 0 is
		// entered, so one drag can trigger it several times.
		if (refreshListener != null && getFirstVisiblePosition() == 0) {
			refreshListener.onLoadMore();
		}
	}

	public void updateHeader() {
		// This method update the status and view of Header.
		switch (state) {
		case 0: // loose status
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			timeView.setVisibility(View.VISIBLE);

			arrowView.clearAnimation();
			arrowView.startAnimation(rotateUp);
			tipView.setText("松开刷新");
			notifyLoadMore();
			break;

		case 1:
			// In one case, pull from loose state into pull state, just change
			// text tip
			// In some case, pull from pull state
			progressBar.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			timeView.setVisibility(View.VISIBLE);
			// 如果是从loose状态来的，则要做一个箭头的翻转
			arrowView.clearAnimation();
			arrowView.setVisibility(View.VISIBLE);
			// flipped is set only on entering state 0, so the down rotation plays only when coming
			// back from state 0.
			if (flipped) {
				flipped = false;
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateDown);
				tipView.setText("下拉刷新");
			} else {
				tipView.setText("下拉刷新");
			}
			break;

		case 2:
			// Zero padding shows the whole header during a refresh, whatever the finger position
			// was.
			headerView.setPadding(0, 0, 0, 0);
			headerView.invalidate();
			progressBar.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			tipView.setText("加载中...");
			timeView.setVisibility(View.VISIBLE);
			break;
		case 3:
			// Returns the padding to minus the header height, hiding the header again.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerView.invalidate();
			progressBar.setVisibility(View.GONE);
			arrowView.clearAnimation();
			tipView.setText("下拉刷新");
			timeView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Adds to the cap; from the default 0, adding 40 makes the cap 40, which turns capping on.
	 */
	public void increaseMaxOffset(int height) {
		this.maxOffset += height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Tracking is armed only when the first row is visible; touching stops a later DOWN
			// from moving startY.
			if (firstVisibleItem == 0 && touching == false) {
				startY = (int) event.getY();
				touching = true;
			}
			pullDown = pullUp = false;
			break;
		case MotionEvent.ACTION_UP:
			// 当松开时如果headerView完全显示则加载更多， 否则消失。
			if (state == 2) {
				// 什么都不要做，因为正在进行一个加载更多处理
			} else if (state == 1) {
				// 这是一种只消失的情况
				state = 3;
				updateHeader();
			}
			// Separate from the chain above: releasing in state 0 switches to state 2, shows the
			// whole header and calls onRefresh.
			if (state == 0) {
				state = 2;
				updateHeader();
				notifyRefresh();
			}
			touching = false;
			flipped = false;
			// Direction of the whole gesture relative to where tracking began, read by isPullUp;
			// an equal Y leaves both flags false.
			pullUp = event.getY() < startY;
			pullDown = event.getY() > startY;
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = (int) event.getY();
			// A drag that reaches the top while already moving is armed here, with startY set to
			// the current position.
			if (touching == false && firstVisibleItem == 0) {
				touching = true;
				startY = tempY;
			}
			// Moves are ignored in state 2, so a refresh in progress keeps its fully shown header.
			if (state != 2 && touching) {
				if (state == 0) {
					if (tempY - startY < headerHeight && tempY - startY > 0) {
						state = 1;
						updateHeader();
					} else if (tempY - startY <= 0) {
						// One could get here by pull down to top and push up
						// one
						// step, then pull down again.
						state = 3;
						updateHeader();
					}
					// from pull to loose
				}
				// These are sequential ifs, not else-ifs, so one MOVE can pass through several
				// states before the padding update below.
				if (state == 1) {
					if (tempY - startY >= headerHeight) {
						state = 0;
						flipped = true;
						updateHeader();
					} else if (tempY - startY <= 0) {
						// One could get here by pull up to bottom and push down
						// one step, then pull up again.
						state = 3;
						updateHeader();
					}
				}
				// from hidden to pull
				if (state == 3) {
					if (tempY - startY > 0) {
						state = 1;
						updateHeader();
					}
				}
				// Update the height of header
				if (state == 1) {
					// The padding follows the finger: with headerHeight 80 and a 30-pixel drag,
					// the padding is -50 and 30 pixels of header show.
					headerView.setPadding(0, -1 * headerHeight
							+ (tempY - startY), 0, 0);
					headerView.invalidate();
				}
				if (state == 0) {
					// Beyond the threshold the header is pushed down: with headerHeight 80 and a
					// 130-pixel drag the padding is 50, cut to maxOffset when that is positive and
					// smaller.
					int offset = tempY - startY - headerHeight;
					if (maxOffset > 0 && offset > maxOffset) {
						offset = maxOffset;
					}
					headerView.setPadding(0, offset, 0, 0);
					headerView.invalidate();
				}
			}
			break;
		}
		// The list still receives every event, so it keeps its own scroll handling alongside the
		// header changes.
		return super.onTouchEvent(event);
	}

	/**
	 * Public field, also set by setOnRefreshListener; while it is null, refresh and load-more
	 * notifications are dropped.
	 */
	public EPullToRefreshListView.OnRefreshListener refreshListener;

	/**
	 * 刷新监听器
	 * 
	 * @param refreshListener
	 */
	public void setOnRefreshListener(EPullToRefreshListView.OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * 让ListView刷新过程完成
	 */
	public void onRefreshComplete() {
		state = 3; // 当前状态设置为刷新完毕
		// The stamp uses Date.toLocaleString, so its format follows the device locale.
		timeView.setText("最近更新:" + new Date().toLocaleString());
		updateHeader(); // 更新
	}

	/**
	 * 获得是否上拉滑动的状态
	 */
	public boolean isPullUp() {
		return this.pullUp;
	}

	// 下面2个是重写了ScrollListener类，监听的函数
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stored for onTouchEvent, which starts tracking a drag only when this is 0.
		this.firstVisibleItem = firstVisibleItem;
	}

/**
 * 定义刷新接口的监听器
 */
public interface OnRefreshListener {
	public abstract void onRefresh();
	public abstract void onLoadMore();
}
}
