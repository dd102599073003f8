/*
 * Holds one user's profile record as a JCE struct, so it can be encoded to and decoded from the
 * tagged binary format of the com.qq.taf.jce library. writeTo emits each field under a fixed
 * numeric tag from 1 to 15, and readFrom reads the same tags back through the setters. display
 * renders the fields as labelled text through JceDisplayer. The tag numbers must stay matched
 * between writeTo, readFrom and whatever peer reads or writes these bytes.
 */
package cannon;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/**
 * Fields are public and also reachable through plain getters and setters; no setter validates its
 * input, so a caller can set any string field to null, and that changes what writeTo emits.
 */
public final class Profile extends com.qq.taf.jce.JceStruct {

	/**
	 * Encoded under tag 1; readFrom treats tags 1 to 4 as required and every later tag as
	 * optional.
	 */
	public long uin = 0L;

	public String nickname = "";

	public String qzonename = "";

	public byte vip = 0;

	public byte gender = 0;

	public byte age = 0;

	public int birthday = 0;

	public byte astro = 0;

	public byte marriage = 0;

	public String country = "";

	public String province = "";

	public String city = "";

	public String Portrait = "";

	public String birthdaystr = "";

	public byte effect = 0;

	/**
	 * Field initializers run before this body, so each setter stores the value the field already
	 * holds; the result is uin 0, every string empty and every byte or int zero.
	 */
	public Profile() {
		setUin(uin);
		setNickname(nickname);
		setQzonename(qzonename);
		setVip(vip);
		setGender(gender);
		setAge(age);
		setBirthday(birthday);
		setAstro(astro);
		setMarriage(marriage);
		setCountry(country);
		setProvince(province);
		setCity(city);
		setPortrait(Portrait);
		setBirthdaystr(birthdaystr);
		setEffect(effect);
	}

	/**
	 * Stores every argument through its setter in tag order without checks; a null for country,
	 * province, city, Portrait or birthdaystr makes writeTo leave that tag out.
	 */
	public Profile(long uin, String nickname, String qzonename, byte vip, byte gender, byte age, int birthday,
			byte astro, byte marriage, String country, String province, String city, String Portrait,
			String birthdaystr, byte effect) {
		setUin(uin);
		setNickname(nickname);
		setQzonename(qzonename);
		setVip(vip);
		setGender(gender);
		setAge(age);
		setBirthday(birthday);
		setAstro(astro);
		setMarriage(marriage);
		setCountry(country);
		setProvince(province);
		setCity(city);
		setPortrait(Portrait);
		setBirthdaystr(birthdaystr);
		setEffect(effect);
	}

	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getQzonename() {
		return qzonename;
	}

	public void setQzonename(String qzonename) {
		this.qzonename = qzonename;
	}

	public byte getVip() {
		return vip;
	}

	public void setVip(byte vip) {
		this.vip = vip;
	}

	public byte getGender() {
		return gender;
	}

	public void setGender(byte gender) {
		this.gender = gender;
	}

	public byte getAge() {
		return age;
	}

	public void setAge(byte age) {
		this.age = age;
	}

	public int getBirthday() {
		return birthday;
	}

	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public byte getAstro() {
		return astro;
	}

	public void setAstro(byte astro) {
		this.astro = astro;
	}

	public byte getMarriage() {
		return marriage;
	}

	public void setMarriage(byte marriage) {
		this.marriage = marriage;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPortrait() {
		return Portrait;
	}

	public void setPortrait(String Portrait) {
		this.Portrait = Portrait;
	}

	public String getBirthdaystr() {
		return birthdaystr;
	}

	public void setBirthdaystr(String birthdaystr) {
		this.birthdaystr = birthdaystr;
	}

	public byte getEffect() {
		return effect;
	}

	public void setEffect(byte effect) {
		this.effect = effect;
	}

	/**
	 * True only when all fifteen fields match pairwise through JceUtil.equals; the && chain runs
	 * in tag order and stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		Profile t = (Profile) o;

		return

		com.qq.taf.jce.JceUtil.equals(this.uin, t.uin) &&

				com.qq.taf.jce.JceUtil.equals(this.nickname, t.nickname) &&

				com.qq.taf.jce.JceUtil.equals(this.qzonename, t.qzonename) &&

				com.qq.taf.jce.JceUtil.equals(this.vip, t.vip) &&

				com.qq.taf.jce.JceUtil.equals(this.gender, t.gender) &&

				com.qq.taf.jce.JceUtil.equals(this.age, t.age) &&

				com.qq.taf.jce.JceUtil.equals(this.birthday, t.birthday) &&

				com.qq.taf.jce.JceUtil.equals(this.astro, t.astro) &&

				com.qq.taf.jce.JceUtil.equals(this.marriage, t.marriage) &&

				com.qq.taf.jce.JceUtil.equals(this.country, t.country) &&

				com.qq.taf.jce.JceUtil.equals(this.province, t.province) &&

				com.qq.taf.jce.JceUtil.equals(this.city, t.city) &&

				com.qq.taf.jce.JceUtil.equals(this.Portrait, t.Portrait) &&

				com.qq.taf.jce.JceUtil.equals(this.birthdaystr, t.birthdaystr) &&

				com.qq.taf.jce.JceUtil.equals(this.effect, t.effect);
	}

	/**
	 * Delegates to the superclass clone; if that throws CloneNotSupportedException, o stays null
	 * and null is returned, since the assert only fires when assertions are enabled.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes tags in ascending order from 1 to 15; nickname and qzonename at tags 2 and 3 are
	 * handed to the stream unconditionally, while the five strings at tags 10 to 14 are skipped
	 * when null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 1);
		_os.write(this.nickname, 2);
		_os.write(this.qzonename, 3);
		_os.write(this.vip, 4);
		_os.write(this.gender, 5);
		_os.write(this.age, 6);
		_os.write(this.birthday, 7);
		_os.write(this.astro, 8);
		_os.write(this.marriage, 9);
		// When country is null, tag 10 is simply absent from the output; readFrom reads tags 10 to
		// 14 as optional, so such output still decodes.
		if (null != this.country) {
			_os.write(this.country, 10);
		}
		if (null != this.province) {
			_os.write(this.province, 11);
		}
		if (null != this.city) {
			_os.write(this.city, 12);
		}
		if (null != this.Portrait) {
			_os.write(this.Portrait, 13);
		}
		if (null != this.birthdaystr) {
			_os.write(this.birthdaystr, 14);
		}
		_os.write(this.effect, 15);
	}

	/**
	 * For primitive fields the current value is passed in as the fallback, so an optional tag
	 * missing from the input leaves that field unchanged; for example, a fresh Profile keeps
	 * gender 0 when tag 5 is absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.setUin(_is.read(this.uin, 1, true));
		this.setNickname(_is.readString(2, true));
		this.setQzonename(_is.readString(3, true));
		this.setVip(_is.read(this.vip, 4, true));
		this.setGender(_is.read(this.gender, 5, false));
		this.setAge(_is.read(this.age, 6, false));
		this.setBirthday(_is.read(this.birthday, 7, false));
		this.setAstro(_is.read(this.astro, 8, false));
		this.setMarriage(_is.read(this.marriage, 9, false));
		this.setCountry(_is.readString(10, false));
		this.setProvince(_is.readString(11, false));
		this.setCity(_is.readString(12, false));
		this.setPortrait(_is.readString(13, false));
		this.setBirthdaystr(_is.readString(14, false));
		this.setEffect(_is.read(this.effect, 15, false));
	}

	/**
	 * Appends one labelled entry per field to _os, in tag order, with _level handed to the
	 * JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(uin, "uin");
		_ds.display(nickname, "nickname");
		_ds.display(qzonename, "qzonename");
		_ds.display(vip, "vip");
		_ds.display(gender, "gender");
		_ds.display(age, "age");
		_ds.display(birthday, "birthday");
		_ds.display(astro, "astro");
		_ds.display(marriage, "marriage");
		_ds.display(country, "country");
		_ds.display(province, "province");
		_ds.display(city, "city");
		_ds.display(Portrait, "Portrait");
		_ds.display(birthdaystr, "birthdaystr");
		_ds.display(effect, "effect");
	}

	/**
	 * Returns a fixed string literal, so it has to be edited by hand if the class is renamed or
	 * moved to another package.
	 */
	public String className() {
		return "cannon.Profile";
	}

}
