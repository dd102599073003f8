/*
 * Defines Account, a Jce-serializable record of 23 profile fields: eight strings, seven bytes,
 * four shorts and four ints. writeTo and readFrom move the fields over a Jce stream, each under a
 * fixed numeric tag from 1 to 23 in declaration order. Both directions use the same tag for the
 * same field, so a value written by one instance lands in the same field of the reading instance.
 * Both constructors send every value through the setters. equals compares field by field, clone
 * delegates to the superclass, and display renders each field with its name into a StringBuilder.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Account extends JceStruct {

    /**
     * String fields start as empty strings rather than null, and the byte, short and int fields
     * start at zero; these are the values a no-argument Account holds and serializes.
     */
    public String id = "";
    public String nickName = "";
    public byte isVIP = 0;
    public byte isVerifyCharName = 0;
    public byte isForbbiden = 0;
    public byte isBindMobile = 0;
    public byte isAssistant = 0;
    public int gender = 0;
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    /**
     * The four short fields travel under tags 13 to 16, and readFrom picks the short overload for
     * them from the field type. Changing the type here changes the overload used and must still
     * agree with what the sender writes under those tags.
     */
    public short birthYear = 0;
    public short birthMonth = 0;
    public short birthDate = 0;
    public short age = 0;
    public String summary = "";
    public String faceUrl = "";
    public byte isFollower = 0;
    public byte isFollowing = 0;
    public int followerAmount = 0;
    public int followingAmount = 0;
    public int postAmount = 0;

    /**
     * Returns a hard-coded fully qualified name; nothing derives it from the class, so moving or
     * renaming the class leaves this string unchanged.
     */
    public String className() {
        return "cannon.Account";
    }

    /**
     * Passes each field's own initializer value back through its setter. A new Account therefore
     * ends up with exactly the defaults above: eight empty strings and fifteen zeros.
     */
    public Account() {
        setId(this.id);
        setNickName(this.nickName);
        setIsVIP(this.isVIP);
        setIsVerifyCharName(this.isVerifyCharName);
        setIsForbbiden(this.isForbbiden);
        setIsBindMobile(this.isBindMobile);
        setIsAssistant(this.isAssistant);
        setGender(this.gender);
        setCountry(this.country);
        setProvince(this.province);
        setCity(this.city);
        setDistrict(this.district);
        setBirthYear(this.birthYear);
        setBirthMonth(this.birthMonth);
        setBirthDate(this.birthDate);
        setAge(this.age);
        setSummary(this.summary);
        setFaceUrl(this.faceUrl);
        setIsFollower(this.isFollower);
        setIsFollowing(this.isFollowing);
        setFollowerAmount(this.followerAmount);
        setFollowingAmount(this.followingAmount);
        setPostAmount(this.postAmount);
    }

    /**
     * Parameters follow the declaration and tag order 1 to 23, and each goes straight to its
     * setter with no checks. Several neighbours share a type, such as the three trailing ints, so
     * arguments in the wrong position still compile.
     */
    public Account(String id, String nickName, byte isVIP, byte isVerifyCharName,
            byte isForbbiden, byte isBindMobile, byte isAssistant, int gender,
            String country, String province, String city, String district,
            short birthYear, short birthMonth, short birthDate, short age,
            String summary, String faceUrl, byte isFollower, byte isFollowing,
            int followerAmount, int followingAmount, int postAmount) {
        setId(id);
        setNickName(nickName);
        setIsVIP(isVIP);
        setIsVerifyCharName(isVerifyCharName);
        setIsForbbiden(isForbbiden);
        setIsBindMobile(isBindMobile);
        setIsAssistant(isAssistant);
        setGender(gender);
        setCountry(country);
        setProvince(province);
        setCity(city);
        setDistrict(district);
        setBirthYear(birthYear);
        setBirthMonth(birthMonth);
        setBirthDate(birthDate);
        setAge(age);
        setSummary(summary);
        setFaceUrl(faceUrl);
        setIsFollower(isFollower);
        setIsFollowing(isFollowing);
        setFollowerAmount(followerAmount);
        setFollowingAmount(followingAmount);
        setPostAmount(postAmount);
    }

    public String getId() {
        return this.id;
    }

    /**
     * The setters only assign, with no validation or conversion. Every field is also public, so
     * other code can write the fields without going through these methods.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public byte getIsVIP() {
        return this.isVIP;
    }

    public void setIsVIP(byte isVIP) {
        this.isVIP = isVIP;
    }

    public byte getIsVerifyCharName() {
        return this.isVerifyCharName;
    }

    public void setIsVerifyCharName(byte isVerifyCharName) {
        this.isVerifyCharName = isVerifyCharName;
    }

    public byte getIsForbbiden() {
        return this.isForbbiden;
    }

    public void setIsForbbiden(byte isForbbiden) {
        this.isForbbiden = isForbbiden;
    }

    public byte getIsBindMobile() {
        return this.isBindMobile;
    }

    public void setIsBindMobile(byte isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public byte getIsAssistant() {
        return this.isAssistant;
    }

    public void setIsAssistant(byte isAssistant) {
        this.isAssistant = isAssistant;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public short getBirthYear() {
        return this.birthYear;
    }

    public void setBirthYear(short birthYear) {
        this.birthYear = birthYear;
    }

    public short getBirthMonth() {
        return this.birthMonth;
    }

    public void setBirthMonth(short birthMonth) {
        this.birthMonth = birthMonth;
    }

    public short getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDate(short birthDate) {
        this.birthDate = birthDate;
    }

    public short getAge() {
        return this.age;
    }

    public void setAge(short age) {
        this.age = age;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFaceUrl() {
        return this.faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public byte getIsFollower() {
        return this.isFollower;
    }

    public void setIsFollower(byte isFollower) {
        this.isFollower = isFollower;
    }

    public byte getIsFollowing() {
        return this.isFollowing;
    }

    public void setIsFollowing(byte isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getFollowerAmount() {
        return this.followerAmount;
    }

    public void setFollowerAmount(int followerAmount) {
        this.followerAmount = followerAmount;
    }

    public int getFollowingAmount() {
        return this.followingAmount;
    }

    public void setFollowingAmount(int followingAmount) {
        this.followingAmount = followingAmount;
    }

    public int getPostAmount() {
        return this.postAmount;
    }

    public void setPostAmount(int postAmount) {
        this.postAmount = postAmount;
    }

    /**
     * Compares all 23 fields with JceUtil.equals in declaration order after casting the argument
     * to Account. It returns true only when every pair matches and stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        Account t = (Account) o;
        return (JceUtil.equals(this.id, t.id))
                && (JceUtil.equals(this.nickName, t.nickName))
                && (JceUtil.equals(this.isVIP, t.isVIP))
                && (JceUtil.equals(this.isVerifyCharName, t.isVerifyCharName))
                && (JceUtil.equals(this.isForbbiden, t.isForbbiden))
                && (JceUtil.equals(this.isBindMobile, t.isBindMobile))
                && (JceUtil.equals(this.isAssistant, t.isAssistant))
                && (JceUtil.equals(this.gender, t.gender))
                && (JceUtil.equals(this.country, t.country))
                && (JceUtil.equals(this.province, t.province))
                && (JceUtil.equals(this.city, t.city))
                && (JceUtil.equals(this.district, t.district))
                && (JceUtil.equals(this.birthYear, t.birthYear))
                && (JceUtil.equals(this.birthMonth, t.birthMonth))
                && (JceUtil.equals(this.birthDate, t.birthDate))
                && (JceUtil.equals(this.age, t.age))
                && (JceUtil.equals(this.summary, t.summary))
                && (JceUtil.equals(this.faceUrl, t.faceUrl))
                && (JceUtil.equals(this.isFollower, t.isFollower))
                && (JceUtil.equals(this.isFollowing, t.isFollowing))
                && (JceUtil.equals(this.followerAmount, t.followerAmount))
                && (JceUtil.equals(this.followingAmount, t.followingAmount))
                && (JceUtil.equals(this.postAmount, t.postAmount));
    }

    /**
     * Delegates the copy to super.clone(). The catch keeps CloneNotSupportedException from
     * reaching the caller.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能走到这里
        }
        // o is still null here only if the superclass threw and assertions are disabled; the
        // caller then gets null instead of an exception.
        return o;
    }

    /**
     * Tags follow field order, so followerAmount, for example, goes out as tag 21 and readFrom
     * reads it back from tag 21. Renumbering or reusing a tag breaks the match with any reader
     * that expects the current layout.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 1);
        _os.write(this.nickName, 2);
        _os.write(this.isVIP, 3);
        _os.write(this.isVerifyCharName, 4);
        _os.write(this.isForbbiden, 5);
        _os.write(this.isBindMobile, 6);
        _os.write(this.isAssistant, 7);
        _os.write(this.gender, 8);
        _os.write(this.country, 9);
        _os.write(this.province, 10);
        _os.write(this.city, 11);
        _os.write(this.district, 12);
        _os.write(this.birthYear, 13);
        _os.write(this.birthMonth, 14);
        _os.write(this.birthDate, 15);
        _os.write(this.age, 16);
        _os.write(this.summary, 17);
        _os.write(this.faceUrl, 18);
        _os.write(this.isFollower, 19);
        _os.write(this.isFollowing, 20);
        _os.write(this.followerAmount, 21);
        _os.write(this.followingAmount, 22);
        _os.write(this.postAmount, 23);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag makes each tag required, so a stream missing any of tags 1 to 23 fails to
        // decode instead of leaving the default in place.
        this.setId(_is.readString( 1, true));
        this.setNickName(_is.readString( 2, true));
        // The current field value is passed only to select the byte overload; the field is then
        // replaced with what the stream holds under tag 3.
        this.setIsVIP(_is.read(this.isVIP, 3, true));
        this.setIsVerifyCharName(_is.read(this.isVerifyCharName, 4, true));
        this.setIsForbbiden(_is.read(this.isForbbiden, 5, true));
        this.setIsBindMobile(_is.read(this.isBindMobile, 6, true));
        this.setIsAssistant(_is.read(this.isAssistant, 7, true));
        this.setGender(_is.read(this.gender, 8, true));
        this.setCountry(_is.readString(9, true));
        this.setProvince(_is.readString(10, true));
        this.setCity(_is.readString(11, true));
        this.setDistrict(_is.readString(12, true));
        this.setBirthYear(_is.read(this.birthYear, 13, true));
        this.setBirthMonth(_is.read(this.birthMonth, 14, true));
        this.setBirthDate(_is.read(this.birthDate, 15, true));
        this.setAge(_is.read(this.age, 16, true));
        this.setSummary(_is.readString(17, true));
        this.setFaceUrl(_is.readString(18, true));
        this.setIsFollower(_is.read(this.isFollower, 19, true));
        this.setIsFollowing(_is.read(this.isFollowing, 20, true));
        this.setFollowerAmount(_is.read(this.followerAmount, 21, true));
        this.setFollowingAmount(_is.read(this.followingAmount, 22, true));
        this.setPostAmount(_is.read(this.postAmount, 23, true));
    }

    /**
     * Appends every field with its name to _os through a JceDisplayer indented by _level. The
     * order is the same as the tag order, so the text lines up with the wire layout.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.isVIP, "isVIP");
        _ds.display(this.isVerifyCharName, "isVerifyCharName");
        _ds.display(this.isForbbiden, "isForbbiden");
        _ds.display(this.isBindMobile, "isBindMobile");
        _ds.display(this.isAssistant, "isAssistant");
        _ds.display(this.gender, "gender");
        _ds.display(this.country, "country");
        _ds.display(this.province, "province");
        _ds.display(this.city, "city");
        _ds.display(this.district, "district");
        _ds.display(this.birthYear, "birthYear");
        _ds.display(this.birthMonth, "birthMonth");
        _ds.display(this.birthDate, "birthDate");
        _ds.display(this.age, "age");
        _ds.display(this.summary, "summary");
        _ds.display(this.faceUrl, "faceUrl");
        _ds.display(this.isFollower, "isFollower");
        _ds.display(this.isFollowing, "isFollowing");
        _ds.display(this.followerAmount, "followerAmount");
        _ds.display(this.followingAmount, "followingAmount");
        _ds.display(this.postAmount, "postAmount");
    }

}
