/*
 * Defines Album, a Jce-serializable record of ten fields carried under tags 1 to 10 in declaration
 * order. Tags 7 to 9 (password, createtime, updatetime) are optional on read. password is the one
 * field writeTo may leave out, and it does so only when the field is null. Constructors go through
 * the setters, equals compares every field, and display lists each field by name.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Album extends JceStruct {

    public byte privacy = 0;
    /**
     * uin is a long, so tag 2 is written and read with the long overloads; changing its type
     * changes the encoding chosen for that tag.
     */
    public long uin = 0;
    public String albumid = "";
    public String title = "";
    public String cover = "";
    public int total = 0;
    public String password = "";
    public int createtime = 0;
    public int updatetime = 0;
    public String bigcover = "";

    public String className() {
        return "cannon.Album";
    }

    /**
     * Keeps the initializer defaults by passing them back through the setters: five empty strings
     * and five zeros.
     */
    public Album() {
        setPrivacy(this.privacy);
        setUin(this.uin);
        setAlbumid(this.albumid);
        setTitle(this.title);
        setCover(this.cover);
        setTotal(this.total);
        setPassword(this.password);
        setCreatetime(this.createtime);
        setUpdatetime(this.updatetime);
        setBigcover(this.bigcover);
    }

    /**
     * Parameter order matches tags 1 to 10, and the values are stored without checks.
     */
    public Album(byte privacy, long uin, String albumid, String title,
            String cover, int total, String password, int createtime,
            int updatetime, String bigcover) {
        setPrivacy(privacy);
        setUin(uin);
        setAlbumid(albumid);
        setTitle(title);
        setCover(cover);
        setTotal(total);
        setPassword(password);
        setCreatetime(createtime);
        setUpdatetime(updatetime);
        setBigcover(bigcover);
    }

    public byte getPrivacy() {
        return this.privacy;
    }

    public void setPrivacy(byte privacy) {
        this.privacy = privacy;
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getBigcover() {
        return this.bigcover;
    }

    public void setBigcover(String bigcover) {
        this.bigcover = bigcover;
    }

    @Override
    public boolean equals(Object o) {
        Album t = (Album) o;
        // Compares all ten fields, password included, and returns true only when every pair
        // matches.
        return (JceUtil.equals(this.privacy, t.privacy))
                && (JceUtil.equals(this.uin, t.uin))
                && (JceUtil.equals(this.albumid, t.albumid))
                && (JceUtil.equals(this.title, t.title))
                && (JceUtil.equals(this.cover, t.cover))
                && (JceUtil.equals(this.total, t.total))
                && (JceUtil.equals(this.password, t.password))
                && (JceUtil.equals(this.createtime, t.createtime))
                && (JceUtil.equals(this.updatetime, t.updatetime))
                && (JceUtil.equals(this.bigcover, t.bigcover));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能走到这里
        }
        // Null comes back only when the superclass refused to clone and assertions are off.
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.privacy, 1);
        _os.write(this.uin, 2);
        _os.write(this.albumid, 3);
        _os.write(this.title, 4);
        _os.write(this.cover, 5);
        _os.write(this.total, 6);
        // A null password writes nothing under tag 7. readFrom reads tag 7 as optional, so such a
        // record still decodes.
        if (this.password != null) {
            _os.write(this.password, 7);
        }
        // createtime and updatetime are always written, even though readFrom also accepts streams
        // that lack them.
        _os.write(this.createtime, 8);
        _os.write(this.updatetime, 9);
        _os.write(this.bigcover, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setPrivacy(_is.read(this.privacy, 1, true));
        this.setUin(_is.read(this.uin, 2, true));
        this.setAlbumid(_is.readString( 3, true));
        this.setTitle(_is.readString( 4, true));
        this.setCover(_is.readString( 5, true));
        this.setTotal(_is.read(this.total, 6, true));
        // The false flag lets decoding continue when tag 7 is absent rather than failing the whole
        // record.
        this.setPassword(_is.readString( 7, false));
        // For an optional int the current field value is the fallback; on a fresh Album,
        // createtime stays 0 when tag 8 is missing.
        this.setCreatetime(_is.read(this.createtime, 8, false));
        this.setUpdatetime(_is.read(this.updatetime, 9, false));
        // bigcover is required again although it follows the optional tags, so a stream without
        // tag 10 fails to decode.
        this.setBigcover(_is.readString( 10, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.privacy, "privacy");
        _ds.display(this.uin, "uin");
        _ds.display(this.albumid, "albumid");
        _ds.display(this.title, "title");
        _ds.display(this.cover, "cover");
        _ds.display(this.total, "total");
        _ds.display(this.password, "password");
        _ds.display(this.createtime, "createtime");
        _ds.display(this.updatetime, "updatetime");
        _ds.display(this.bigcover, "bigcover");
    }

}
