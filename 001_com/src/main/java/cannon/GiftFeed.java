/*
 * Holds four gift fields, three strings and a long itemId, and serializes them under JCE tags 1 to
 * 4, every tag required when read. writeTo and readFrom use the same tag order, and equals, clone
 * and display cover the same four fields.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiftFeed extends JceStruct {

	public String content = "";

	public long itemId = 0L;

	public String itemName = "";

	public String preFormat = "";

	public GiftFeed() {
		setContent(this.content);
		setItemId(this.itemId);
		setItemName(this.itemName);
		setPreFormat(this.preFormat);
	}

	/**
	 * Stores the three strings and the id as given, with no null check on any string.
	 */
	public GiftFeed(String content, long itemId, String itemName,
			String preFormat) {
		setContent(content);
		setItemId(itemId);
		setItemName(itemName);
		setPreFormat(preFormat);
	}

	public String className() {
		return "cannon.GiftFeed";
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getPreFormat() {
		return preFormat;
	}

	public void setPreFormat(String preFormat) {
		this.preFormat = preFormat;
	}

	@Override
	public boolean equals(Object o) {
		GiftFeed t = (GiftFeed) o;
		return (JceUtil.equals(content, t.content)
				&& JceUtil.equals(itemId, t.itemId)
				&& JceUtil.equals(itemName, t.itemName) && JceUtil.equals(
				preFormat, t.preFormat));
	}

	@Override
	public java.lang.Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes all four tags in order; unlike the optional strings in CommentFeed, no string here is
	 * skipped when null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(content, 1);
		_os.write(itemId, 2);
		_os.write(itemName, 3);
		_os.write(preFormat, 4);
	}

	/**
	 * Every tag is required, including the long itemId at tag 2, whose current value only selects
	 * the long overload.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setContent(_is.readString(1, true));
		setItemId(_is.read(itemId, 2, true));
		setItemName(_is.readString(3, true));
		setPreFormat(_is.readString(4, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(content, "content");
		_ds.display(itemId, "itemId");
		_ds.display(itemName, "itemName");
		_ds.display(preFormat, "preFormat");
	}

}
